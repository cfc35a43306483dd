/*
 * Holds one activity message as plain mutable data: title, description, picture and link URLs,
 * HTML text, time strings, dealer and message ids, an int status and an int validlong. Every
 * setter stores its argument unchanged and every getter returns it. activityUrl is kept in its own
 * field, apart from linkurl and messageid.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class Activitys implements Serializable {

	private String addtime;
	private String dealerid;
	private String desc;
	private String updatetime;
	private String messagetitle;
	private String picurl;
	private String htmltext;
	private String starttime;
	private String endtime;
	private String messageid;
	private String linkurl;
	/**
	 * status and validlong are ints that read 0 until set; no range is enforced on either.
	 */
	private int status;
	private int validlong;

	/** 如果活动 "linkurl"不为空 ,取 "linkurl" , 如果 "linkurl"为空, 取 "messageid" */
	private String activityUrl;

	public String getActivityUrl() {
		return activityUrl;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getDealerid() {
		return dealerid;
	}

	public String getDesc() {
		return desc;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getHtmltext() {
		return htmltext;
	}

	public String getLinkurl() {
		return linkurl;
	}

	public String getMessageid() {
		return messageid;
	}

	public String getMessagetitle() {
		return messagetitle;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getStarttime() {
		return starttime;
	}

	public int getStatus() {
		return status;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public int getValidlong() {
		return validlong;
	}

	/**
	 * Nothing in this class fills activityUrl from linkurl or messageid; the value is whatever the
	 * caller passes here, and it stays null until this is called, even when linkurl is set.
	 */
	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setDealerid(String dealerid) {
		this.dealerid = dealerid;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setHtmltext(String htmltext) {
		this.htmltext = htmltext;
	}

	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}

	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}

	public void setMessagetitle(String messagetitle) {
		this.messagetitle = messagetitle;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setValidlong(int validlong) {
		this.validlong = validlong;
	}
}
