/*
 * Holds one trip's id together with the ids of the trips before and after it, plus report, score
 * and behaviour objects. It declares no serialization interface. Every accessor stores or returns
 * its reference unchanged.
 */
package com.zalvodex.acuraapisdk.entity;

public class TripData {
	/**
	 * Field names are used as they stand. currenttriid and pretripid differ in spelling, and the
	 * accessor names follow them exactly.
	 */
	private String currenttriid;// 当前行程ID
	private String nexttriid;// 下个行程ID
	private String pretripid;// 上个行程ID
	/**
	 * These nested objects are null until set, so callers must check them before reading through
	 * them.
	 */
	private TripreportBean tripreport;
	private TripscoreBean tripscore;
	private BehavioranalysisBean behavioranalysis;


	public BehavioranalysisBean getBehavioranalysis() {
		return behavioranalysis;
	}

	public String getCurrenttriid() {
		return currenttriid;
	}

	public String getNexttriid() {
		return nexttriid;
	}

	public String getPretripid() {
		return pretripid;
	}

	public TripreportBean getTripreport() {
		return tripreport;
	}

	public TripscoreBean getTripscore() {
		return tripscore;
	}

	/**
	 * Stores the reference without copying; null is accepted.
	 */
	public void setBehavioranalysis(BehavioranalysisBean behavioranalysis) {
		this.behavioranalysis = behavioranalysis;
	}

	public void setCurrenttriid(String currenttriid) {
		this.currenttriid = currenttriid;
	}

	public void setNexttriid(String nexttriid) {
		this.nexttriid = nexttriid;
	}

	public void setPretripid(String pretripid) {
		this.pretripid = pretripid;
	}

	public void setTripreport(TripreportBean tripreport) {
		this.tripreport = tripreport;
	}

	public void setTripscore(TripscoreBean tripscore) {
		this.tripscore = tripscore;
	}

	
}
