/*
 * Request payload asking for the month track tags of one device. The month value and device id are
 * both opaque strings, supplied together in the constructor with the month first.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMonthTrackTagRequest {
    private String monthvalue;
    private String deviceid;

    public GetMonthTrackTagRequest(String monthvalue, String deviceid) {
        this.monthvalue = monthvalue;
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getMonthvalue() {
        return monthvalue;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setMonthvalue(String monthvalue) {
        this.monthvalue = monthvalue;
    }
}
