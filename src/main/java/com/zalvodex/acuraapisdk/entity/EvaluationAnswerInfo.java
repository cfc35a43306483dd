/*
 * Holds one answer to an evaluation question in plain fields with accessors that store and return
 * values unchanged.
 */
package com.zalvodex.acuraapisdk.entity;

/** 评估问题的答案信息 */
public class EvaluationAnswerInfo {

  private String answerId; // 答案ID
  private int answerIndex; // 答案index
  private String answerName; // 答案名称
  /**
   * The question id is an int while answerId is a String, so the two ids are different types, and
   * an unset questionId or answerIndex reads as 0.
   */
  private int questionId; // 问题ID

  public String getAnswerId() {
    return this.answerId;
  }

  public int getAnswerIndex() {
    return this.answerIndex;
  }

  public String getAnswerName() {
    return this.answerName;
  }

  public int getQuestionId() {
    return this.questionId;
  }

  public void setAnswerId(String answerId) {
    this.answerId = answerId;
  }

  public void setAnswerIndex(int answerIndex) {
    this.answerIndex = answerIndex;
  }

  public void setAnswerName(String answerName) {
    this.answerName = answerName;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }
}
