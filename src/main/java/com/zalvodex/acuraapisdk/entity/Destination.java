/*
 * Holds one saved destination as mutable fields with a getter and setter each, and implements
 * Serializable so it can pass through Java object serialization. It ties a place, given by address
 * parts, point-of-interest name, phone and text coordinates, to a user, an app user and a vehicle
 * by string ids. No method checks or converts a value; setters store what they get, null included.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class Destination implements Serializable {

  /**
   * The add time is a string, so sorting destinations by time needs the caller to parse it.
   */
  private String addTime;
  private String address;
  private String appUserId;
  private String city;
  private String destinationId;
  private String district;
  /**
   * Latitude and longitude stay as strings; a caller must parse them before any distance or map
   * math.
   */
  private String latitude;
  private String longitude;
  private String msgCategory;
  private String msgType;
  private String phone;
  private String poiName;
  private String province;
  /**
   * Defaults to false until set; its getter is isShowFlag, following the JavaBeans form for a
   * boolean property.
   */
  private boolean showFlag;
  /**
   * Defaults to 0 when never set; no status values are defined in this class.
   */
  private int status;
  private String userId;
  private String vehicleId;
  private String vin;

  public String getAddTime() {
    return addTime;
  }

  public String getAddress() {
    return address;
  }

  public String getAppUserId() {
    return appUserId;
  }

  public String getCity() {
    return city;
  }

  public String getDestinationId() {
    return destinationId;
  }

  public String getDistrict() {
    return district;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getMsgCategory() {
    return msgCategory;
  }

  public String getMsgType() {
    return msgType;
  }

  public String getPhone() {
    return phone;
  }

  public String getPoiName() {
    return poiName;
  }

  public String getProvince() {
    return province;
  }

  public int getStatus() {
    return status;
  }

  public String getUserId() {
    return userId;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public String getVin() {
    return vin;
  }

  public boolean isShowFlag() {
    return showFlag;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAppUserId(String appUserId) {
    this.appUserId = appUserId;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setDestinationId(String destinationId) {
    this.destinationId = destinationId;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setMsgCategory(String msgCategory) {
    this.msgCategory = msgCategory;
  }

  public void setMsgType(String msgType) {
    this.msgType = msgType;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setPoiName(String poiName) {
    this.poiName = poiName;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setShowFlag(boolean showFlag) {
    this.showFlag = showFlag;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }
}
