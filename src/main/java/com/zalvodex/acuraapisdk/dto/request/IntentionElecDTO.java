/*
 * Holds a single order number, set through the constructor and read or replaced through the
 * getDespositOrderNo/setDespositOrderNo pair.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class IntentionElecDTO {

	private String depositOrderNo;
	public IntentionElecDTO(String despositOrderNo) {
		this.depositOrderNo = despositOrderNo;
	}
	public String getDespositOrderNo() {
		return depositOrderNo;
	}
	public void setDespositOrderNo(String despositOrderNo) 
	{
		this.depositOrderNo = despositOrderNo;
	}
}
