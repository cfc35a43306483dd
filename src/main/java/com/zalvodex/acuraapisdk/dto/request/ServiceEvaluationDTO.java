/*
 * Holds one questionnaire number; with no constructor setting it, it stays null until the setter
 * is called.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ServiceEvaluationDTO {

	private String questionnaireNo;

	public String getQuestionnaireNo() {
		return questionnaireNo;
	}

	public void setQuestionnaireNo(String questionnaireNo) {
		this.questionnaireNo = questionnaireNo;
	}
}
