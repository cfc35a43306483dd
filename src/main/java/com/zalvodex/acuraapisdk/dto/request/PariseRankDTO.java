/*
 * Wraps one app user id string, given at construction and changeable through the setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class PariseRankDTO {

	private String appUserId;
	
	public PariseRankDTO(String appUserId) {
		this.appUserId = appUserId;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}
}
