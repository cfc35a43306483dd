/*
 * Carries a dealer code, dealer name and advisor code as three independent strings; each value
 * comes in through the constructor and can be replaced later through its setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class LikeDealerDTOV1 {

	private String dealerCode;
	private String dealerName;
	private String advisorCode;
	
	/**
	 * Arguments map one to one onto fields in the order dealer code, dealer name, advisor code.
	 */
	public LikeDealerDTOV1(String dealerCode , String dealerName, String advisorCode){
        this.dealerCode = dealerCode;
        this.dealerName = dealerName;
        this.advisorCode = advisorCode;
    }
	
	public String getAdvisorcode() 
	{
		return advisorCode;
	}
	public String getDealercode() 
	{
		return dealerCode;
	}
	public String getDealername() 
	{
		return dealerName;
	}
	public void setAdvisorcode(String advisorCode) {
		this.advisorCode = advisorCode;
	}
	public void setDealercode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
	public void setDealername(String dealerName) {
		this.dealerName = dealerName;
	}
}
