/*
 * Holds one record of a user's registration for an activity as plain mutable data. It pairs the
 * activity's id, title, start and end times, image and link with the user id, add time, status
 * name and a business type. Every getter returns the field as stored and every setter replaces it
 * with no check. Being Serializable with only String and int fields, it can go through Java
 * serialization as is.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class ActivityRegisterRecord implements Serializable {

	/**
	 * myActivityId is an int while activityId is a String, so the two ids are not interchangeable;
	 * myActivityId reads 0 until set.
	 */
	private int myActivityId;
	private String activityEndTime;
	private String imageUrl;
	private String userId;
	private String linkUrl;
	private String statusName;
	private String activityId;
	private String activityTitle;
	private String addTime;
	private int businessType;
	private String activityStartTime;

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public String getAddTime() {
		return addTime;
	}

	public int getBusinessType() {
		return businessType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public int getMyActivityId() {
		return myActivityId;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getUserId() {
		return userId;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setMyActivityId(int myActivityId) {
		this.myActivityId = myActivityId;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
