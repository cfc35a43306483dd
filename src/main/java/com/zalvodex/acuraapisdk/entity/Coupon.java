/*
 * Holds one coupon as plain mutable data: id, name, code, rule text and explanation, background
 * image, validity times, a channel label, and int codes for type, status and read state. Every
 * setter stores its argument with no check against the listed code values, and every getter
 * returns it unchanged. Being Serializable with only String and int fields, an instance can go
 * through Java serialization as is.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * Acura优惠券VO
 *
 */
public class Coupon implements Serializable {

    private String couponid;// 优惠券ID
    private String couponname;// 优惠券名称
    private int coupontype;// 优惠券类型(100满减优惠券 200折扣优惠券)
    private String couponrule;// 优惠券详情规则
    private String couponcode;// 优惠券编码
    private String backgroundimage;// 背景图
    /**
     * Validity start and end are raw strings; nothing here compares them with each other or with
     * the current time, so status is not derived from them.
     */
    private String begintime;// 有效期起始时间
    private String endtime;// 有效期结束时间
    private int status;// 优惠券状态(1已生效 0未生效 -1已失效)
    private int isread;// 阅读状态(0未读 1已读)
    private String ruleexplain;// 优惠券类型详细说明
    private String couponchannel;// 优惠券专属标识，替换优惠券详情内"您的专属优惠券"固定文案进行展示。

    public String getBackgroundimage() {
        return backgroundimage;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getCouponchannel() {
        return couponchannel;
    }

    public String getCouponcode() {
        return couponcode;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getCouponname() {
        return couponname;
    }

    /**
     * getCoupontule and setCoupontule read and write the couponrule field, so code looking for the
     * rule text should use these two.
     */
    public String getCoupontule() {
        return couponrule;
    }

    public int getCoupontype() {
        return coupontype;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIsread() {
        return isread;
    }

    public String getRuleexplain() {
        return ruleexplain;
    }

    public int getStatus() {
        return status;
    }

    public void setBackgroundimage(String backgroundimage) {
        this.backgroundimage = backgroundimage;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setCouponchannel(String couponchannel) {
        this.couponchannel = couponchannel;
    }

    public void setCouponcode(String couponcode) {
        this.couponcode = couponcode;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public void setCoupontule(String couponrule) {
        this.couponrule = couponrule;
    }

    public void setCoupontype(int coupontype) {
        this.coupontype = coupontype;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setRuleexplain(String ruleexplain) {
        this.ruleexplain = ruleexplain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
