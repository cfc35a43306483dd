/*
 * Request payload for a paged dealer search by name, city code and type, with optional longitude
 * and latitude strings. The short constructor leaves both coordinates null. The long one runs the
 * short one first and then fills them in.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class DealerListDTO {
    private int  pagesize;
    private int  pageindex;
    private String dealername;
    private String citycode;
    private int  type;
    /**
     * Coordinates are kept as strings and passed through unparsed.
     */
    private String lng;
    private String lat;

    public DealerListDTO(int pagesize, int pageindex, String dealername, String citycode, int type) {
        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.dealername = dealername;
        this.citycode = citycode;
        this.type = type;
    }

    public DealerListDTO(int pagesize, int pageindex, String dealername, String citycode, int type, String lng, String lat) {
        // Delegates so the five shared fields are assigned in one place. For example, (20, 1,
        // name, code, 0, lng, lat) sets those five fields first, then lng and lat.
        this(pagesize, pageindex, dealername, citycode, type);
        this.lng = lng;
        this.lat = lat;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getDealername() {
        return dealername;
    }

    /**
     * Null when the object was built with the five-argument constructor and setLat was never
     * called.
     */
    public String getLat() {

        return lat;
    }

    public String getLng() {

        return lng;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
