/*
 * Carries six strings describing one record: a conversation id, model and sub-model names, an app
 * source, and start and end times. The times are plain strings, so no format and no ordering
 * between start and end is checked.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RecordAnalyticsDTO {

	private String conversationId;
	private String modelName;
	/**
	 * Exposed through getSubName and setSubName rather than accessors named after the field.
	 */
	private String subModelName;
	private String appSource;
	/**
	 * Kept as text; it is neither parsed nor compared with endTime in this class.
	 */
	private String startTime;
	private String endTime;

	/**
	 * All six values are assigned in parameter order; none is validated or defaulted, so null
	 * arguments stay null.
	 */
	public RecordAnalyticsDTO(String conversationId, String modelName, String subModelName, String appSource, String startTime, String endTime){

		this.conversationId  = conversationId;
		this.modelName  = modelName;
		this.subModelName  = subModelName;
		this.appSource  = appSource;
		this.startTime  = startTime;
		this.endTime  = endTime;

	}

	public String getAppSource() {
		return appSource;
	}

	public String getConversationId() {
		return conversationId;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getModelName() {
		return modelName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getSubName() {
		return subModelName;
	}

	public void setAppSource(String appSource) {
		this.appSource = appSource;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSubName(String subModelName) {
		this.subModelName = subModelName;
	}
}
