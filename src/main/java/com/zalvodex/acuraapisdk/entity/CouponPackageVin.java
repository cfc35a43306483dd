/*
 * Links a service package id to a vehicle's VIN with an end date, update time and an int type, all
 * stored as plain mutable fields set and read without checks.
 */
package com.zalvodex.acuraapisdk.entity;

public class CouponPackageVin {
    private String servicePackageId;
    private String vin;
    private String endDate;
    /**
     * type reads 0 until set; the class does not derive it from endDate.
     */
    private int type;// 服务包是否为历史服务包
    private String updateTime;

    public String getEndDate() {
        return endDate;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
