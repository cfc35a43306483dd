/*
 * Pairs a phone number with an auth code for one request; both are set by the constructor and can
 * be changed afterwards through setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class LoginDTO {
	public LoginDTO(String phone, String authcode) {
		this.phone = phone;
		this.authcode = authcode;
	}
	private String phone;
	private String authcode;
	public String getAuthcode() {
		return authcode;
	}
	public String getPhone() {
		return phone;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
