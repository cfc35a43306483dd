/*
 * Holds one tour detail entry: ids, image addresses, text fields, a start time, timestamps, an
 * address, tags and a coordinate pair. It declares no serialization interface. All values are
 * stored and returned unchanged.
 */
package com.zalvodex.acuraapisdk.entity;

public class TourInfos {


    /**
     * tourInfoId : 9c7ba773dba1453b9caf205e47d020ae
     * tourId : e10286f4197f42ce86f5b027c02ef9ae
     * tourUrl : http://images.example/d/2017061771f961d8248f4f468ce81f8d363fdee3.jpg
     * coveUrl : http://images.example/d/2017061771f961d8248f4f468ce81f8d363fdee3.jpg
     * iconUrl : http://images.example/d/2017061796b8a115abfa4041b573f08f24473c39.jpg
     * content : dfgdfg
     * title : 摄影拍摄、自驾
     * desc : 9984
     * startTime : 1659961971565
     * contentBody : 可能用到的方法有：forHeight()：图片会缩放到合适的 width 铺满 ImageView。列.
     * updateTime : 2017-09-04 14:34:09
     * addTime : 1659961971565
     * address : 111
     * tags : 摄影id1#摄影拍摄id2
     * lat : 22.089298
     * lng : 121.543134
     */

    private String tourInfoId;
    private String tourId;
    private String tourUrl;
    private String coveUrl;
    private String iconUrl;
    private String content;
    private String title;
    /**
     * Kept as a String even though the sample shows a number.
     */
    private String desc;
    /**
     * The sample shows a long number, but the field is a String, so callers must parse it before
     * doing any arithmetic.
     */
    private String startTime;
    private String contentBody;
    private String updateTime;
    /**
     * Also text. Like startTime, it is not converted here.
     */
    private String addTime;
    private String address;
    /**
     * A single string whose sample separates entries with #. Splitting is left to callers.
     */
    private String tags;
    /**
     * Both coordinates default to 0.0 when absent. That is also a valid coordinate, so a missing
     * value looks like a real one.
     */
    private double lat;
    private double lng;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getContentBody() {
        return contentBody;
    }

    public String getCoveUrl() {
        return coveUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getStartTime() {
        return startTime;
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

    public String getTourInfoId() {
        return tourInfoId;
    }

    public String getTourUrl() {
        return tourUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentBody(String contentBody) {
        this.contentBody = contentBody;
    }

    public void setCoveUrl(String coveUrl) {
        this.coveUrl = coveUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public void setTourInfoId(String tourInfoId) {
        this.tourInfoId = tourInfoId;
    }

    public void setTourUrl(String tourUrl) {
        this.tourUrl = tourUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
