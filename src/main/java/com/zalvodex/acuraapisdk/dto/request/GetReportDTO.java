/*
 * Request payload for one trip report, keyed by trip id and device IMEI, with an optional add
 * time.
 */
package com.zalvodex.acuraapisdk.dto.request;

/**
 * desc: Trip  bean 对象
 */
public class GetReportDTO {

    private String tripid;
    private String imei;
    private String deviceid;
    private String addTime;

    public GetReportDTO(String tripid, String imei) {
        this.tripid = tripid;
        this.imei = imei;
        // deviceid starts as a copy of imei. For example, new GetReportDTO("t", "X") gives imei
        // "X" and deviceid "X". A later setImei or setDeviceid call changes only one of them.
        this.deviceid=imei;
    }

    public GetReportDTO(String tripid, String imei, String addTime) {
        // Runs the two-argument constructor first, so deviceid mirrors imei here too. addTime is
        // null when the two-argument form is used.
        this(tripid, imei);
        this.addTime = addTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getImei() {
        return imei;
    }

    public String getTripid() {
        return tripid;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setTripid(String tripid) {
        this.tripid = tripid;
    }
}
