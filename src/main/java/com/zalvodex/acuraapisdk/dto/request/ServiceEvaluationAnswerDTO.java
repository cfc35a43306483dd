/*
 * Collects answers for a questionnaire: a repair number, a questionnaire number and a list of
 * EvaluationAnswerInfo entries, all filled through setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

import com.zalvodex.acuraapisdk.entity.EvaluationAnswerInfo;

import java.util.ArrayList;

public class ServiceEvaluationAnswerDTO {
	private String repairNo;
	private String questionnaireNo;
	/**
	 * Null until setCommentDetail is called, since no constructor sets it; the setter stores the
	 * caller's list reference, so later changes to that list show here.
	 */
	private ArrayList<EvaluationAnswerInfo> commentDetail;
	public ArrayList<EvaluationAnswerInfo> getCommentDetail() {
		return commentDetail;
	}
	public String getQuestionnaireNo() {
		return questionnaireNo;
	}
	public String getRepairNo() {
		return repairNo;
	}
	public void setCommentDetail(ArrayList<EvaluationAnswerInfo> commentDetail) {
		this.commentDetail = commentDetail;
	}
	public void setQuestionnaireNo(String questionnaireNo) {
		this.questionnaireNo = questionnaireNo;
	}
	public void setRepairNo(String repairNo) {
		this.repairNo = repairNo;
	}
}
