/*
 * Records one status-tracking step of a repair order: when it happened, the order number, a text
 * description, an id and a status, all kept as strings behind direct getters and setters.
 */
package com.zalvodex.acuraapisdk.entity;

/**
 * 维修订单状态跟踪
 *
 */
public class MaintainOrderTrack {

    /**
     * addTime is an unparsed string, so ordering steps by time depends on its text format, which
     * nothing here checks.
     */
    private String addTime;// 操作时间,
    private String maintainOrderNo;// 维修订单号,
    private String trackContent;// 跟踪内容,
    private String trackId;// 跟踪ID
    private String trackSatus;// 跟踪状态

    public String getAddTime() {
        return addTime;
    }

    public String getMaintainOrderNo() {
        return maintainOrderNo;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackSatus() {
        return trackSatus;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setMaintainOrderNo(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setTrackSatus(String trackSatus) {
        this.trackSatus = trackSatus;
    }
}
