/*
 * Serializable record of one advisor: ids, names, a phone number, image paths, dealer data, status
 * flags and a list of SchedulingDetail slots. Everything is read and written through plain
 * accessors. The JVM derives the serialization id from the class shape. Serializing the list
 * requires both the list type and each SchedulingDetail element to be serializable, and
 * SchedulingDetail is.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceAdvisor implements Serializable {

    /**
     * advisorId : 40
     * advisorCode : tt
     * advisorDesc : 21
     * advisorPic : /resources/advisorPic/W020171214337503664007.jpg
     * advisorQrCode : /resources/advisorQrCode/W020171214337664920979.jpg
     * dealerCode : W0201712
     * exclusiveStatus : 1
     * advisorStatus : 0
     */

    private String dealerName;
    /**
     * Kept as a String even though the sample shows a numeric value.
     */
    private String advisorId;
    private String advisorCode;
    private String advisorName;
    private String advisorDesc;
    /**
     * The sample shows a path starting with a slash. Nothing here adds a host, so callers must
     * build any full address themselves.
     */
    private String advisorPic;
    private String advisorQrCode;
    private String advisorPhone;
    private String dealerCode;
    /**
     * These status ints default to 0 when absent, which cannot be told apart from an explicit 0.
     */
    private int exclusiveStatus;
    private int advisorStatus;
    private String addTime;
    private String updateTime;
    /**
     * An int flag that defaults to 0, read through getIsSa.
     */
    private int isSa;
    /**
     * The field is named schedulingDetailList but its accessors are named schedulingList. Anything
     * that maps by field name sees one name, and anything that maps by accessor sees the other.
     */
    private List<SchedulingDetail> schedulingDetailList;

    public int getIsSa() {
        return isSa;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAdvisorCode() {
        return advisorCode;
    }

    public String getAdvisorDesc() {
        return advisorDesc;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public String getAdvisorPhone() {
        return advisorPhone;
    }

    public String getAdvisorPic() {
        return advisorPic;
    }

    public String getAdvisorQrCode() {
        return advisorQrCode;
    }

    public int getAdvisorStatus() {
        return advisorStatus;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public int getExclusiveStatus() {
        return exclusiveStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object. Returns
     * null if no list was set.
     */
    public List<SchedulingDetail> getSchedulingList() {
        return schedulingDetailList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAdvisorCode(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    public void setAdvisorDesc(String advisorDesc) {
        this.advisorDesc = advisorDesc;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setAdvisorPhone(String advisorPhone) {
        this.advisorPhone = advisorPhone;
    }

    public void setAdvisorPic(String advisorPic) {
        this.advisorPic = advisorPic;
    }

    public void setAdvisorQrCode(String advisorQrCode) {
        this.advisorQrCode = advisorQrCode;
    }

    public void setAdvisorStatus(int advisorStatus) {
        this.advisorStatus = advisorStatus;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setExclusiveStatus(int exclusiveStatus) {
        this.exclusiveStatus = exclusiveStatus;
    }

    public void setIsSa(int isSa) {
        this.isSa = isSa;
    }

    /**
     * Keeps the caller's reference without copying it; null is accepted.
     */
    public void setSchedulingList(List<SchedulingDetail> schedulingList) {
        this.schedulingDetailList = schedulingList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
