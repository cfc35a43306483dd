package com.zalvodex.acuraapisdk.entity;

/**
 * Plain record for a service entry; it is not Serializable, unlike most entities here.
 */
public class Service {
    private String type;
    private String endDate;
    /**
     * Kept as a string code, so callers compare against "0" or "1" rather than ints.
     */
    private String vilidate;//预约是否有效（ 0-过期  1-未过期）
    private  int day;
    public int getDay() {
        return day;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getType() {
        return type;
    }

    public String getVilidate() {
        return vilidate;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVilidate(String vilidate) {
        this.vilidate = vilidate;
    }
}
