/*
 * LiteOrm row stored in the logininfo table, keyed by userid, which the caller must set itself
 * because the key is assigned by hand rather than generated.
 */
package com.zalvodex.acuramanager.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("logininfo") // 可设置表名，并支持多个单词组成
public class LoginInfo {
	
	@PrimaryKey(AssignType.BY_MYSELF)
	private String userid;
	private String token;
	private String vehicleid;
	/** 
	 * 是否体验交车 0 体验版本 1 正式体验版本 2 正式版本
	 */
	private int isIntentionUser;
	
	public LoginInfo(String userid, String token, String vehicleid, int isIntentionUser) {
		super();
		this.userid = userid;
		this.token = token;
		this.vehicleid = vehicleid;
		this.isIntentionUser = isIntentionUser;
	}
	
	public String getToken() {
		return token;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public String getVehicleid() {
		return vehicleid;
	}
	
	/**
	 * 是否体验用户.
	 * @return	
	 */
	public int isIntentionUser() {
		return isIntentionUser;
	}
	
	public void setIntentionUser(int isIntentionUser) {
		this.isIntentionUser = isIntentionUser;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public void setVehicleid(String vehicleid) {
		this.vehicleid = vehicleid;
	}
}
