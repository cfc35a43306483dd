/*
 * Holds one dealer store's record as plain mutable fields, each with a getter and a setter, and
 * implements Serializable so instances can go through Java object serialization. No method
 * validates or derives anything: each setter stores its argument as given, null included, and each
 * getter returns the stored value. Region data comes as code and name pairs for province, city and
 * county, kept independently with no check that a code matches its name.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * 经销商
 */
public class DealerStore implements Serializable {

    private String address;
    /**
     * Both timestamps, this one and updatetime, are kept as strings, so any ordering or date
     * arithmetic needs the caller to parse them first.
     */
    private String addtime;
    private String citycode;
    private String cityname;
    private String countycode;
    private String countyname;
    private String dealercode;
    private String dealerid;
    private String dealername;
    /**
     * The int fields from here on default to 0 when never set, so a stored 0 cannot be told apart
     * from a missing value; this class gives no meaning to any of these codes.
     */
    private int deleted;
    /**
     * A whole number as supplied; nothing here computes it from the coordinates, and no unit is
     * defined.
     */
    private int distance;
    /**
     * Coordinates are text rather than numbers, so a caller must parse latitude and longitude
     * before computing with them, and a malformed value only fails at that point.
     */
    private String latitude;
    private String longitude;
    /**
     * Mobile and landline numbers are separate fields and either can be null on its own; as
     * strings they keep leading zeros and any formatting.
     */
    private String mobilenumber;
    private String phonenumber;
    private String provincecode;
    private String provincename;
    private String serviceline;
    /**
     * These int fields are plain codes with no range enforced; a setter accepts any int, negative
     * values included.
     */
    private int setlovedealer;
    private int setrepair;
    private int storestatus;
    private int storetype;
    private String updatetime;

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCountycode() {
        return countycode;
    }

    public String getCountyname() {
        return countyname;
    }

    public String getDealercode() {
        return dealercode;
    }

    public String getDealerid() {
        return dealerid;
    }

    public String getDealername() {
        return dealername;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getProvincecode() {
        return provincecode;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getServiceline() {
        return serviceline;
    }

    public int getSetlovedealer() {
        return setlovedealer;
    }

    public int getSetrepair() {
        return setrepair;
    }

    public int getStorestatus() {
        return storestatus;
    }

    public int getStoretype() {
        return storetype;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCountycode(String countycode) {
        this.countycode = countycode;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setServiceline(String serviceline) {
        this.serviceline = serviceline;
    }

    public void setSetlovedealer(int setlovedealer) {
        this.setlovedealer = setlovedealer;
    }

    public void setSetrepair(int setrepair) {
        this.setrepair = setrepair;
    }

    public void setStorestatus(int storestatus) {
        this.storestatus = storestatus;
    }

    public void setStoretype(int storetype) {
        this.storetype = storetype;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
