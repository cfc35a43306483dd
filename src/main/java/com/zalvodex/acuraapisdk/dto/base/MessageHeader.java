/*
 * Flat header bean shared by requests and responses: callers set timestamp, version, userid,
 * token, appkey, devicetype, buildnumber and vin before sending, while errcode and errmsg have
 * getters only and are read from replies.
 */
package com.zalvodex.acuraapisdk.dto.base;

// Header of every request and response; errcode 0 means success.
public class MessageHeader {
    private String timestamp;
    private String version;
    private String userid;
    private String token;
    private String appkey;
    /**
     * devicetype and buildnumber have setters but no getters, so code cannot read them back from
     * this object.
     */
    private String devicetype;
    private int buildnumber;
    private String vin;
    /**
     * errcode and errmsg lack setters, so they keep their defaults, 0 and null, unless filled from
     * a reply; an unfilled errcode therefore reads as success.
     */
    private int errcode;
    private String errmsg;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setBuildnumber(int buildnumber) {
        this.buildnumber = buildnumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
