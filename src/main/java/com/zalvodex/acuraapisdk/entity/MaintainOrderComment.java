/*
 * Carries one review of a repair order: the order number it refers to, the advisor and dealer
 * codes, the comment text and a star rating, each exposed by a plain getter and setter with no
 * checks.
 */
package com.zalvodex.acuraapisdk.entity;

/**
 * 维修订单评价
 *
 */
public class MaintainOrderComment {

    private String advisorCode;// 顾问code,
    private String commentContent;// 评论内容,
    private String commentId;// 评论ID,
    /**
     * The setter accepts any int, so no star range is enforced here; when unset the rating reads
     * 0.
     */
    private int commentStar;// 评论等级
    private String dealerCode;// 经销商Code,
    /**
     * maintainOrderNo is also held by MaintainOrderTrack, so comments and tracking entries for one
     * order share this key.
     */
    private String maintainOrderNo;// 订单号

    public String getAdvisorCode() {
        return advisorCode;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentStar() {
        return commentStar;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getMaintainOrderNo() {
        return maintainOrderNo;
    }

    public void setAdvisorCode(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentStar(int commentStar) {
        this.commentStar = commentStar;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setMaintainOrderNo(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }


}
