/*
 * Gathers a phone number, an auth code and a password for one request; all three come in through
 * the constructor and can be replaced by setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RegistDTO {
	
	/**
	 * Parameter order is phone, auth code, password; the fields declared below the constructor are
	 * still set by it.
	 */
	public RegistDTO(String phone , String authcode , String password) 
	{
        this.phone = phone;
        this.authcode = authcode;
        this.password = password;
    }
    private String phone;
    private String authcode;
    private String password;
    
	public String getAuthcode() {
		return authcode;
	}
	public String getPassword() {
		return password;
	}
	public String getPhone() {
		return phone;
	}
	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
