/*
 * Serializable summary of one tour post: ids, image addresses, title, address, author, tags,
 * timestamps as text, a status and counters. The accessors store and return values without checks.
 * Splitting tags and parsing times are left to callers, and the JVM derives the serialization id
 * from the class shape.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class TourBaseInfo implements Serializable {

    /**
     * tourId : 4df10a76e86c4d8aa0f4bf1a627db8db
     * tourUrl :
     * coveUrl : http://images.example/d/20170804a9b0bf5f398b4e838a133aa07b05854e.jpg
     * iconUrl : http://images.example/d/20170804a9b0bf5f398b4e838a133aa07b05854e.jpg
     * title : 测试
     * address : 上海
     * publishTime :
     * userId : user_12345
     * userNickName : test
     * tags : 1#2#3#4
     * addTime : 2017-09-04 14:32:38
     * updateTime : 2017-09-04 14:32:38
     * praise : 0
     * praiseNum : 0
     * browseNum : 0
     * commentNum : 0
     * contentBody : null
     */

    private String tourId;
    /**
     * May be empty, as in the sample, so callers cannot assume it holds a usable address.
     */
    private String tourUrl;
    private String coveUrl;
    private String iconUrl;
    private String title;
    private String address;
    private String publishTime;
    private String userId;
    private String userNickName;
    /**
     * One string whose sample separates entries with #. Nothing here splits it.
     */
    private String tags;
    /**
     * Not present in the sample; defaults to 0.
     */
    private int status;
    /**
     * Times are kept as text, so sorting them as strings only matches time order when every value
     * uses one fixed-width format.
     */
    private String addTime;
    private String updateTime;
    /**
     * praise and praiseNum are separate ints. Nothing here derives one from the other, and both
     * default to 0.
     */
    private int praise;
    private int praiseNum;
    private int browseNum;
    private int commentNum;
    /**
     * The sample shows null here, so getContentBody can return null.
     */
    private String contentBody;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContentBody() {
        return contentBody;
    }

    public String getCoveUrl() {
        return coveUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPraise() {
        return praise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTourId() {
        return tourId;
    }

    public String getTourUrl() {
        return tourUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }


    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentBody(String contentBody) {
        this.contentBody = contentBody;
    }

    public void setCoveUrl(String coveUrl) {
        this.coveUrl = coveUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public void setTourUrl(String tourUrl) {
        this.tourUrl = tourUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
