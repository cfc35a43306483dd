/*
 * Holds one family-member link record as a serializable bean without logic: the familyMain and
 * familySub values, the member's name, phone and nickname, add and bind times, and an int status.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class RelationMember implements Serializable {

	private String familyMain;
	private String familyName;
	private String familyPhone;
	private String familySub;
	private String addTime;
	private String bindTime;
	/**
	 * status is an int code that defaults to 0 and is not interpreted here; the time fields are
	 * plain strings that nothing in this class parses.
	 */
	private int status;
	private String nickName;

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getBindTime() {
		return bindTime;
	}

	public void setBindTime(String bindTime) {
		this.bindTime = bindTime;
	}

	public String getFamilyMain() {
		return familyMain;
	}

	public void setFamilyMain(String familyMain) {
		this.familyMain = familyMain;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getFamilyPhone() {
		return familyPhone;
	}

	public void setFamilyPhone(String familyPhone) {
		this.familyPhone = familyPhone;
	}

	public String getFamilySub() {
		return familySub;
	}

	public void setFamilySub(String familySub) {
		this.familySub = familySub;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
