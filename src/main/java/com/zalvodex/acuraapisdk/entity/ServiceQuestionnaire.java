/*
 * Holds one questionnaire header with its list of QuestionnaireQuestion entries. Unlike the
 * Serializable entities here, it declares no serialization interface. The accessors store and
 * return fields as given, with no validation and no copying of the list.
 */
package com.zalvodex.acuraapisdk.entity;

import java.util.List;

public class ServiceQuestionnaire {

    /**
     * questionnaireNo : q0000000
     * questionnaireTitle : 第一次回访
     * questionnaireRemark : null
     * questionnaireType : 1
     * questionnaireStatus : 1
     * addTime : 1582908800000
     * updateTime : 1528300800000
     * sortColumns : 0
     * questionCount : 1
     * questionnaireQuestionList : [{"questionnaireQuestionNo":"t228a13c9c6a4849b8","questionCategoryNo":"c1d06b9be6104b0ca","questionnaireNo":"q0000000","questionNo":"d027f43a4c444c0da","questionType":"5","questionCategoryName":"预约保养","orderValue":99999,"choiceNum":0.0,"addTime":1582908800000,"updateTime":1582908800000,"sortColumns":0}]
     */

    private String questionnaireNo;
    private String questionnaireTitle;
    /**
     * The sample shows null for this value, so callers must expect null.
     */
    private String questionnaireRemark;
    private int questionnaireType;
    private int questionnaireStatus;
    /**
     * Both timestamps are kept as long, so values beyond the int range, like the sample's, fit
     * without overflow.
     */
    private long addTime;
    private long updateTime;
    /**
     * A String although the sample shows a number.
     */
    private String sortColumns;
    /**
     * A separate count. Nothing here keeps it equal to the size of questionnaireQuestionList, so
     * the two can differ.
     */
    private int questionCount;
    /**
     * Stays null when absent, so callers must check before iterating.
     */
    private List<QuestionnaireQuestion> questionnaireQuestionList;

    public long getAddTime() {
        return addTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getQuestionnaireNo() {
        return questionnaireNo;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<QuestionnaireQuestion> getQuestionnaireQuestionList() {
        return questionnaireQuestionList;
    }

    public String getQuestionnaireRemark() {
        return questionnaireRemark;
    }

    public int getQuestionnaireStatus() {
        return questionnaireStatus;
    }

    public String getQuestionnaireTitle() {
        return questionnaireTitle;
    }

    public int getQuestionnaireType() {
        return questionnaireType;
    }

    public String getSortColumns() {
        return sortColumns;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionnaireNo(String questionnaireNo) {
        this.questionnaireNo = questionnaireNo;
    }

    public void setQuestionnaireQuestionList(List<QuestionnaireQuestion> questionnaireQuestionList) {
        this.questionnaireQuestionList = questionnaireQuestionList;
    }

    public void setQuestionnaireRemark(String questionnaireRemark) {
        this.questionnaireRemark = questionnaireRemark;
    }

    public void setQuestionnaireStatus(int questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    public void setQuestionnaireTitle(String questionnaireTitle) {
        this.questionnaireTitle = questionnaireTitle;
    }

    public void setQuestionnaireType(int questionnaireType) {
        this.questionnaireType = questionnaireType;
    }

    public void setSortColumns(String sortColumns) {
        this.sortColumns = sortColumns;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
