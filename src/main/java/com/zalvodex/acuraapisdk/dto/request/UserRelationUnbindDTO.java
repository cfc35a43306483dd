/*
 * Wraps one sub user id; the field is public, so it can be read or set directly as well as through
 * the accessors.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UserRelationUnbindDTO {
	
	public UserRelationUnbindDTO(String subUserId){
		this.subUserId = subUserId;
	}
	 
	public   String subUserId;

	public String getSubUserId() {
		return subUserId;
	}

	public void setSubUserId(String subUserId) {
		this.subUserId = subUserId;
	}

}
