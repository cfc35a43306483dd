/*
 * Holds one vehicle intention order as mutable fields with plain accessors: customer, dealer and
 * sales advisor, the chosen series, model, model year and colors, a preview image, the deposit,
 * two order numbers and four status codes. Nothing is validated or derived; each setter stores its
 * argument and each getter returns it. It implements no interface, so it cannot go through Java
 * object serialization as it stands.
 */
package com.zalvodex.acuraapisdk.entity;

public class IntentionOrderInfo {

    /**
     * Add, create and update times are all strings, so ordering orders by time needs the caller to
     * parse them.
     */
    private String addTime;
    /**
     * This and the other int status fields default to 0 when never set, so an unset status cannot
     * be told apart from a stored 0; no status values are defined here.
     */
    private int assignStatus;
    private String corporationCode;
    private String createTime;
    private String dealerCode;
    private String dealerName;
    /**
     * A double uses binary floating point, so amounts can carry rounding error: adding 0.1 and 0.2
     * gives 0.30000000000000004, not 0.3, which matters when summing or comparing deposits.
     */
    private double depositAmount;
    /**
     * Two separate order numbers are kept, the deposit order number and a third order number, and
     * nothing checks that either is present or that they relate.
     */
    private String depositOrderNo;
    private String innerColor;
    /**
     * The model year is a string, so any numeric comparison needs parsing first.
     */
    private String modelYear;
    private int orderStatus;
    private String outerColor;
    private int payStatus;
    private String previewImage;
    private String salesAdvisor;
    private int syncStatus;
    private String thirdOrderNo;
    private String updateTime;
    private String userName;
    /**
     * Phone numbers are strings, which keeps leading zeros and any formatting exactly as received.
     */
    private String userPhone;
    private String vehicleModel;
    private String vehicleSeries;

    public String getAddTime() {
        return addTime;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public String getCorporationCode() {
        return corporationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getDepositOrderNo() {
        return depositOrderNo;
    }

    public String getInnerColor() {
        return innerColor;
    }

    public String getModelYear() {
        return modelYear;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOuterColor() {
        return outerColor;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getSalesAdvisor() {
        return salesAdvisor;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    public void setCorporationCode(String corporationCode) {
        this.corporationCode = corporationCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositOrderNo(String depositOrderNo) {
        this.depositOrderNo = depositOrderNo;
    }

    public void setInnerColor(String innerColor) {
        this.innerColor = innerColor;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOuterColor(String outerColor) {
        this.outerColor = outerColor;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setSalesAdvisor(String salesAdvisor) {
        this.salesAdvisor = salesAdvisor;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }
}
