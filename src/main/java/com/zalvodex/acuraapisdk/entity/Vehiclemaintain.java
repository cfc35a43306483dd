/*
 * Holds one maintenance appointment record: who booked it, the dealer and advisor, the requested
 * work, car pick-up and drop-off addresses, locations and times, scheduling, and the result of
 * handling it. It is a plain Serializable object with no ORM mapping and no Parcelable support, so
 * Java serialization is its only built-in way to be passed, for example as a Serializable Intent
 * extra. Every setter stores its argument unchecked, and every getter returns the stored value.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * Every field is either a String or an int. Unset Strings read null and unset ints read 0, so a
 * flag or status that was never set looks the same as one set to 0.
 */
public class Vehiclemaintain implements Serializable {
    private String addTime;//	添加时间
    private String advisorCode;//	服务顾问code
    private String advisorName;//	服务顾问名称
    /**
     * commentStatus, maintenanceStatus and newStatus are int codes whose values are not defined in
     * this class.
     */
    private int commentStatus;//	评价状态
    private String dealerCode;//	经销商code
    private String dealerId;//	经销商id
    private String dealerName;//	经销商名字
    private String desc;//	预约描述
    /**
     * illustration is a free-text String separate from desc and remark, and nothing here fills or
     * checks it.
     */
    private String illustration;
    /**
     * isSendCar and isTakeCar are ints despite the is prefix, so their accessors are getIsSendCar
     * and getIsTakeCar, not the boolean-style isSendCar.
     */
    private int isSendCar;//	取车位置
    private int isTakeCar;//	取车或送车
    /**
     * maintain, repair, spray and other are separate int marks, so one record can have several of
     * them set at once.
     */
    private int maintain;//	保养标记
    private int maintenanceStatus;//	处理结果
    private int newStatus;//	新状态
    private String operatorId;//	处理人id
    private String orderNumber;//	订单id
    /**
     * orderTime, schedulingTime, sendCarTime, takeCarTime, treatmentTime, addTime and updateTime
     * are all Strings, so no date format, and no order between them, is enforced here.
     */
    private String orderTime;//	预约时间
    private int other;//	其它标记
    private String plateNumber;//	车牌
    private String remark;//	备注信息
    private int repair;//	维修标记
    private String repairType;//	保养类型
    /**
     * schedulingId is an int, while the other ids such as dealerId, operatorId and
     * vehicleMaintainId are Strings, so an unset scheduling id reads 0 rather than null.
     */
    private int schedulingId;//	调度id
    private String schedulingTime;//	调度时间
    private String sendCarAddr;//	取车地址
    /**
     * Each location is kept as one String; this class does not split or parse it into latitude and
     * longitude.
     */
    private String sendCarLocation;//	取车经纬度
    private String sendCarTime;//	取车时间
    private int spray;//	喷漆标记
    private String takeCarAddr;//	送车地址
    private String takeCarLocation;//	送车经纬度
    private String takeCarTime;//	送车时间
    /**
     * The accessors keep this field's spelling as getThridOrderNo and setThridOrderNo, so renaming
     * the field here also changes the names callers use.
     */
    private String thridOrderNo;//	第三方订单号
    /**
     * treatmentResult is text, while maintenanceStatus holds a result as an int, and nothing in
     * this class keeps the two in step.
     */
    private String treatmentResult;//	处理结果
    private String treatmentTime;//	处理时间
    private String updateTime;//	修改时间
    private String userId;//	用户id
    private String userName;//	用户名称
    private String userTel;//	用户电话
    private String vehicleMaintainId;//	保养记录id
    /**
     * vin links the record to a vehicle only by value; nothing here looks up or checks a matching
     * Vehicle.
     */
    private String vin;//	vin

    public String getAddTime() {
        return addTime;
    }

    public String getAdvisorCode() {
        return advisorCode;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIllustration() {
        return illustration;
    }

    public int getIsSendCar() {
        return isSendCar;
    }

    public int getIsTakeCar() {
        return isTakeCar;
    }

    public int getMaintain() {
        return maintain;
    }

    public int getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOther() {
        return other;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemark() {
        return remark;
    }

    public int getRepair() {
        return repair;
    }

    public String getRepairType() {
        return repairType;
    }

    public int getSchedulingId() {
        return schedulingId;
    }

    public String getSchedulingTime() {
        return schedulingTime;
    }

    public String getSendCarAddr() {
        return sendCarAddr;
    }

    public String getSendCarLocation() {
        return sendCarLocation;
    }

    public String getSendCarTime() {
        return sendCarTime;
    }

    public int getSpray() {
        return spray;
    }

    public String getTakeCarAddr() {
        return takeCarAddr;
    }

    public String getTakeCarLocation() {
        return takeCarLocation;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public String getThridOrderNo() {
        return thridOrderNo;
    }

    public String getTreatmentResult() {
        return treatmentResult;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getVehicleMaintainId() {
        return vehicleMaintainId;
    }

    public String getVin() {
        return vin;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAdvisorCode(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    public void setIsSendCar(int isSendCar) {
        this.isSendCar = isSendCar;
    }

    public void setIsTakeCar(int isTakeCar) {
        this.isTakeCar = isTakeCar;
    }

    public void setMaintain(int maintain) {
        this.maintain = maintain;
    }

    public void setMaintenanceStatus(int maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepair(int repair) {
        this.repair = repair;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public void setSchedulingTime(String schedulingTime) {
        this.schedulingTime = schedulingTime;
    }

    public void setSendCarAddr(String sendCarAddr) {
        this.sendCarAddr = sendCarAddr;
    }

    public void setSendCarLocation(String sendCarLocation) {
        this.sendCarLocation = sendCarLocation;
    }

    public void setSendCarTime(String sendCarTime) {
        this.sendCarTime = sendCarTime;
    }

    public void setSpray(int spray) {
        this.spray = spray;
    }

    public void setTakeCarAddr(String takeCarAddr) {
        this.takeCarAddr = takeCarAddr;
    }

    public void setTakeCarLocation(String takeCarLocation) {
        this.takeCarLocation = takeCarLocation;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public void setThridOrderNo(String thridOrderNo) {
        this.thridOrderNo = thridOrderNo;
    }

    public void setTreatmentResult(String treatmentResult) {
        this.treatmentResult = treatmentResult;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setVehicleMaintainId(String vehicleMaintainId) {
        this.vehicleMaintainId = vehicleMaintainId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
