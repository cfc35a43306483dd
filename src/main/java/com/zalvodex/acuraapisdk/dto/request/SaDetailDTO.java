/*
 * Pairs an advisor code with a dealer code.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class SaDetailDTO {

	private String dealerCode;
	private String advisorCode;
	/**
	 * The advisor code is the first argument and the dealer code the second, opposite to the field
	 * order; both are Strings, so a swap still compiles.
	 */
	public SaDetailDTO(String advisorCode , String dealerCode){
        this.advisorCode = advisorCode;
        this.dealerCode = dealerCode;
    }
	public String getAdvisorCode() {
		return advisorCode;
	}
	public String getDealerCode() {
		return dealerCode;
	}
	public void setAdvisorCode(String advisorCode) {
		this.advisorCode = advisorCode;
	}
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}
}
