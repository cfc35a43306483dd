/*
 * Serializable value object for one scheduling slot: id, counts, a time range as text, a type and
 * a status. Values go in and out through accessors with no checks. The JVM computes its
 * serialization id from the class shape, so adding or removing fields changes it.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class SchedulingDetail implements Serializable{

    /**
     * schedulingId : 33
     * userCount : 1
     * discountContent : 基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包基本服务包
     * maxCount : 2
     * schedulingNum : 0/2
     * schedulingTime : 08:00~09:00
     * schedulingStatus : 1
     */

    private int schedulingId;
    private int userCount;
    private String discountContent;
    private int maxCount;
    /**
     * Held as text like the sample's 0/2. Nothing here parses it or keeps it in step with
     * userCount or maxCount.
     */
    private String schedulingNum;
    /**
     * A time range as text like the sample's; no parsing happens here.
     */
    private String schedulingTime;
    /**
     * Not present in the sample above. It stays null unless set.
     */
    private String schedulingType;
    /**
     * A raw int that is 0 when never set. No constant here attaches meaning to its values.
     */
    private int schedulingStatus;

    public String getDiscountContent() {
        return discountContent;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSchedulingId() {
        return schedulingId;
    }

    public String getSchedulingNum() {
        return schedulingNum;
    }

    public int getSchedulingStatus() {
        return schedulingStatus;
    }

    public String getSchedulingTime() {
        return schedulingTime;
    }

    public String getSchedulingType() {
        return schedulingType;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public void setSchedulingNum(String schedulingNum) {
        this.schedulingNum = schedulingNum;
    }

    public void setSchedulingStatus(int schedulingStatus) {
        this.schedulingStatus = schedulingStatus;
    }

    public void setSchedulingTime(String schedulingTime) {
        this.schedulingTime = schedulingTime;
    }

    public void setSchedulingType(String schedulingType) {
        this.schedulingType = schedulingType;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
