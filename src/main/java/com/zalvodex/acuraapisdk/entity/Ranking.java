/*
 * Holds one ranking entry as a serializable bean with no logic: a user's identity and display
 * data, a dealer name, an int praise rate and a float score.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class Ranking implements Serializable {

	private String iconUrl;
	private String nickName;
	private int praiseRate;
	private String tourId;
	private String dealerName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * userId and score are declared below their accessors, which Java allows. score is a float, so
	 * fractional values keep only float precision.
	 */
	private String userId;

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	private float score;

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getPraiseRate() {
		return praiseRate;
	}

	public void setPraiseRate(int praiseRate) {
		this.praiseRate = praiseRate;
	}

	public String getTourId() {
		return tourId;
	}

	public void setTourId(String tourId) {
		this.tourId = tourId;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
}
