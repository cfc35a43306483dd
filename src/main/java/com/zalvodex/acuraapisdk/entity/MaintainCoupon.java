/*
 * Holds one maintenance coupon record as plain data: the coupon's identity and status, the dealer
 * and service visit it belongs to, and the mileage and date due for the next service. Each field
 * is private and reached through a getter and setter pair that reads or writes it directly, with
 * no validation, conversion or shared state. The class is Serializable, so a filled instance can
 * be passed whole between components.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * 保养优惠详情
 *
 */
public class MaintainCoupon implements Serializable {
    private String couponCode; // 优惠券码
    private String couponId; // 优惠券ID
    private String couponRemark; // 优惠券备注
    /**
     * The setter accepts any int, so codes outside 0 to 3 are stored unchanged. An instance whose
     * status was never set reads 0, which the listed codes count as unused.
     */
    private int couponStatus; // 优惠券状态（0：未使用，1：已使用，2：过期，3：删除）
    /**
     * Likewise defaults to 0 when unset, so a fresh instance reports the "other" type rather than
     * maintenance.
     */
    private int couponType; // 优惠券类型（0：其他，1：保养）
    private String dealername; // 经销商
    /**
     * Dates and times here, like startTime, maintainDate and nextDate, are raw strings. Nothing
     * parses or checks their format, so ordering or comparing them is left to callers.
     */
    private String endTime; // 结束时间
    private int extendYear; // 延长年限
    private String maintainDate; // 保养完成时间
    private String maintainName;
    private int maintainNumber; // 保养次数
    /**
     * mileage and nextMileage are plain ints with no unit conversion. For example, a coupon with
     * mileage 12000 and nextMileage 17000 leaves 5000 to go, a difference callers compute
     * themselves.
     */
    private int mileage; // 当前里程
    private String nextDate; // 下次保养时间
    private int nextMileage; // 下次保养里程
    private String opinion; // 维修顾问
    private String remark; // 优惠券提示
    private String repairNo; // 工单编号
    /**
     * An unset showDetail reads 0, so detail counts as unavailable until the value is set to 1.
     */
    private int showDetail; // 详情可用（0：不可用，1：可用）
    private String startTime; // 开始时间
    private int vehicleType; // 车型代码

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDealername() {
        return dealername;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExtendYear() {
        return extendYear;
    }

    public String getMaintainDate() {
        return maintainDate;
    }

    public String getMaintainName() {
        return maintainName;
    }

    public int getMaintainNumber() {
        return maintainNumber;
    }

    public int getMileage() {
        return mileage;
    }

    public String getNextDate() {
        return nextDate;
    }

    public int getNextMileage() {
        return nextMileage;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public int getShowDetail() {
        return showDetail;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtendYear(int extendYear) {
        this.extendYear = extendYear;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    public void setMaintainName(String maintainName) {
        this.maintainName = maintainName;
    }

    public void setMaintainNumber(int maintainNumber) {
        this.maintainNumber = maintainNumber;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public void setNextMileage(int nextMileage) {
        this.nextMileage = nextMileage;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairNo(String repairNo) {
        this.repairNo = repairNo;
    }

    public void setShowDetail(int showDetail) {
        this.showDetail = showDetail;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
