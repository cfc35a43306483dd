/*
 * Pairs a dealer phone number with a type name label, both plain Strings set and read without
 * checks.
 */
package com.zalvodex.acuraapisdk.entity;

public class DealerPhone {
	private String phoneNum;
	private String typeName;

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
