/*
 * Carries message ids as one string, stored exactly as the caller passes it.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class MsgDeleteDTO {

	private String msgIds;
	public MsgDeleteDTO(String msgIds) 
	{
		this.msgIds = msgIds;
	}
	public String getMsgIds() {
		return msgIds;
	}
	public void setMsgIds(String msgIds) {
		this.msgIds = msgIds;
	}
}
