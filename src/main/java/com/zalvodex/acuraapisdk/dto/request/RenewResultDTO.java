/*
 * Pairs an out_trade_no value with a vin, both plain strings.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RenewResultDTO
{
	private String vin;
	private String out_trade_no;
	/**
	 * Takes out_trade_no first and vin second, the reverse of the field declaration order.
	 */
	public RenewResultDTO(String out_trade_no , String vin) 
	{
        this.out_trade_no = out_trade_no;
        this.vin = vin;
	}
	public String getOut_trade_no() {
		return out_trade_no;
	}
	public String getVin() {
		return vin;
	}
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
}
