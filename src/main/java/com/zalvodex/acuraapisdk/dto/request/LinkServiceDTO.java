/*
 * Wraps one agreement code string, given at construction and readable or replaceable through its
 * getter and setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class LinkServiceDTO {

	private String agreementCode;
	public LinkServiceDTO(String agreementCode) {
		this.agreementCode = agreementCode;
	}
	public String getAgreementCode() {
		return agreementCode;
	}
	public void setAgreementCode(String agreementCode) {
		this.agreementCode = agreementCode;
	}
}
