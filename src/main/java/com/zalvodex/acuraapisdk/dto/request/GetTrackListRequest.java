/*
 * Request payload for a device's track list over a period type and value, with optional before,
 * after or trip-id anchors and a record count. The constructor sets only type, typevalue and
 * deviceid, so the anchors stay null until their setters are called.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetTrackListRequest {

    /**
     * 类型（101 月；102 周）
     */
    private int type;

    /**
     * typevalue	true	类型值（例：月：201706，2017年06月）
     */
    private String typevalue;

    /**
     * nextdate	true	获取日期之后tripcount条记录
     */
    private String nextdate;

    /**
     * predate	true	获取日期之前tripcount条记录
     */
    private String predate;

    /**
     * tripid	true	按历史轨迹id，获取tripcount条轨迹
     */
    private String tripid;

    /**
     * 每页显示多少条记录
     */
    private int tripcount = 100;

    /**
     * The device whose tracks are requested. It is set only through the constructor or
     * setDeviceid.
     */
    private String deviceid;

    /**
     * tripcount is already 100 from its initializer when this body runs. For example, new
     * GetTrackListRequest(101, "201706", id) carries 100 as the count unless setTripcount changes
     * it.
     */
    public GetTrackListRequest(int type , String typevalue , String deviceid){
        this.type = type;
        this.typevalue = typevalue;
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getNextdate() {
        return nextdate;
    }

    public String getPredate() {
        return predate;
    }

    public int getTripcount() {
        return tripcount;
    }

    public String getTripid() {
        return tripid;
    }

    public int getType() {
        return type;
    }

    public String getTypevalue() {
        return typevalue;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setNextdate(String nextdate) {
        this.nextdate = nextdate;
    }

    public void setPredate(String predate) {
        this.predate = predate;
    }

    public void setTripcount(int tripcount) {
        this.tripcount = tripcount;
    }

    public void setTripid(String tripid) {
        this.tripid = tripid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypevalue(String typevalue) {
        this.typevalue = typevalue;
    }
}
