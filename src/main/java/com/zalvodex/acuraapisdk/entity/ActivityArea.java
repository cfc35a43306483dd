/*
 * Holds one activity area record as plain mutable data: image and link URLs, HTML text, start and
 * end times, a status name, and several int codes. Every setter stores its argument as given and
 * every getter returns it, so nothing is checked or derived. The class is Serializable, and since
 * every field is a String or an int, Java serialization can write the whole object with no extra
 * handling.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class ActivityArea implements Serializable {

	private String imageUrl;
	private String linkUrl;
	private String htmlText;
	/**
	 * Start and end times are kept as raw strings; nothing here parses or orders them, so endTime
	 * may precede startTime or be null.
	 */
	private String startTime;
	private String endTime;
	private String statusName;
	/**
	 * The int codes timeType, activityType and contentType read 0 until set, so a stored 0 cannot
	 * be told apart from an unset value.
	 */
	private int timeType;
	private String activityAreaId;
	private String activityName;
	private int activityType;
	private int contentType;
	private String modelParams;

	public String getActivityAreaId() {
		return activityAreaId;
	}

	public String getActivityName() {
		return activityName;
	}

	public int getActivityType() {
		return activityType;
	}

	public int getContentType() {
		return contentType;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getHtmlText() {
		return htmlText;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getModelParams() {
		return modelParams;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStatusName() {
		return statusName;
	}

	public int getTimeType() {
		return timeType;
	}

	public void setActivityAreaId(String activityAreaId) {
		this.activityAreaId = activityAreaId;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHtmlText(String htmlText) {
		this.htmlText = htmlText;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setModelParams(String modelParams) {
		this.modelParams = modelParams;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

}
