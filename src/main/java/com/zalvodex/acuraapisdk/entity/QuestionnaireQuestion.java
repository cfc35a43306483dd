/*
 * Carries one questionnaire question together with the user's answer to it, as a mutable bean of
 * getters and setters with no logic of its own. Besides the fields described in the doc comment,
 * it holds navigation numbers (beforeIndex, nextIndex, questionNo, nextNo), a required value, a
 * remark, a sort column string and a nested EvaluationAnswerInfo. Unlike most entities beside it,
 * it implements neither Serializable nor Parcelable.
 */
package com.zalvodex.acuraapisdk.entity;

public class QuestionnaireQuestion {
    
    /**
     * questionnaireNo : 问卷编号
     * questionId : 问题序号
     * questionIndex : 问题编号
     * questionTitle : 问题提干描述
     * questionType : 问题类型
     * questionItems : 字典项
     * itemCount : 字典项数量
     * answerName : 用户答案或选择项描述
     * answerIndex : 用户答案或选择项编号
     * addTime : 添加时间
     */

    private String questionnaireNo;
    /**
     * The int fields default to 0 until set, so an unset value reads the same as an explicit 0.
     */
    private int questionId;
    private int questionIndex;
    private String questionTitle;
    private int questionType;
    private String questionRemark;
    private String questionItems;
    private int itemCount;
    /**
     * answerId is a String while answerIndex is an int; the two are stored independently and
     * nothing here keeps them consistent.
     */
    private String answerId;
    private String answerName;
    private int answerIndex;
    /**
     * Held as an int rather than a boolean; which values mean required is not decided in this
     * class.
     */
    private int required;

    /**
     * Stays null until setEvaluationAnswerInfo is called; the getter returns the same reference
     * that was set.
     */
    private EvaluationAnswerInfo evaluationAnswerInfo;

    public EvaluationAnswerInfo getEvaluationAnswerInfo() {
        return evaluationAnswerInfo;
    }

    public void setEvaluationAnswerInfo(EvaluationAnswerInfo evaluationAnswerInfo) {
        this.evaluationAnswerInfo = evaluationAnswerInfo;
    }

    public String getQuestionRemark() {
        return questionRemark;
    }

    public void setQuestionRemark(String questionRemark) {
        this.questionRemark = questionRemark;
    }

    public String getSortColumns() {
        return sortColumns;
    }

    public void setSortColumns(String sortColumns) {
        this.sortColumns = sortColumns;
    }

    /**
     * Declared after its accessors; field placement has no effect on the methods that use it.
     */
    private String sortColumns;

    public String getQuestionnaireNo() {
        return questionnaireNo;
    }

    public void setQuestionnaireNo(String questionnaireNo) {
        this.questionnaireNo = questionnaireNo;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionItems() {
        return questionItems;
    }

    public void setQuestionItems(String questionItems) {
        this.questionItems = questionItems;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * Stored as a long, unlike the String time fields of the other entities, so callers pass a
     * numeric time value.
     */
    private long addTime;

    
    /**
     * beforeIndex and nextIndex are only stored; this class neither derives them from
     * questionIndex nor checks that they point to real questions.
     */
    private int beforeIndex;
    private int nextIndex;

    public int getBeforeIndex() {
        return beforeIndex;
    }

    public void setBeforeIndex(int beforeIndex) {
        this.beforeIndex = beforeIndex;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    private int questionNo;

    public int getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    /**
     * nextNo is likewise only stored; no link to questionNo is enforced here.
     */
    private int nextNo;

    public int getNextNo() {
        return nextNo;
    }

    public void setNextNo(int nextNo) {
        this.nextNo = nextNo;
    }
    
}
