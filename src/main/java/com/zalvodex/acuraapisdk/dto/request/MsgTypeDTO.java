/*
 * Pairs a dealer code with an ids string, both kept as given; this class does not split or parse
 * ids.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class MsgTypeDTO {

	private String dealercode;
	private String ids;
	
	public MsgTypeDTO(String dealercode, String ids) {
		this.dealercode = dealercode;
		this.ids = ids;
	}

	public String getDealercode() {
		return dealercode;
	}

	public String getIds() {
		return ids;
	}

	public void setDealercode(String dealercode) {
		this.dealercode = dealercode;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}
}
