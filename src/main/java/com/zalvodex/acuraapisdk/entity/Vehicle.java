/*
 * Describes one vehicle, with its ids, plate, inspection, service and device numbers, expiry
 * dates, city restriction and type, as a plain object whose setters store values unchecked.
 * Litesuits ORM annotations map it to the vehicle table keyed by vehicleid. Unlike Userinfo, it
 * implements neither Serializable nor Parcelable, so it cannot be put into an Intent or Bundle as
 * it is.
 */
package com.zalvodex.acuraapisdk.entity;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Rows live in the table named vehicle, one per vehicleid.
 */
@Table("vehicle")
public class Vehicle {
    /**
     * The caller assigns this key, not the ORM, so it must be set before saving, and saving two
     * objects with the same vehicleid addresses the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String vehicleid;//车id
    /**
     * NOT NULL column: the database rejects a Vehicle saved before its vin is set.
     */
    @NotNull
    private String vin;//车架号
    /**
     * All the dates here, yenddate, butlerenddate, tcuenddate and obdenddate, are Strings with no
     * format check.
     */
    private String yenddate;//年检到期日
    private String ynumber;//年检号码;
    private String butlerenddate;//管家到期日
    /**
     * activatebutler is the only int field, so an unset value reads 0, while every other unset
     * field reads null.
     */
    private int activatebutler;//是否开通管家
    private String platenumber;//车牌号；
    private String tcunumber;//Tcu号码；
    private String tcusimnumber;//TCU的Sim号码；
    private String tcuenddate;//车辆主机到期日
    private String pin;//pin
    private String obdnumber;//OBD号；
    private String obdenddate;//obd到期日；
    private String color;//颜色；
    private String limitcitycode;//城市限行（编码）；
    private String limitcityname;//城市限行（名称）；
    private String vehicletype;//车型；
    /**
     * validateTcu is a String, not an int flag like activatebutler, so callers must compare it as
     * text.
     */
    private String validateTcu;//是否验证

    public int getActivatebutler() {
        return activatebutler;
    }

    public String getButlerenddate() {
        return butlerenddate;
    }

    public String getColor() {
        return color;
    }

    public String getLimitcitycode() {
        return limitcitycode;
    }

    public String getLimitcityname() {
        return limitcityname;
    }

    public String getObdenddate() {
        return obdenddate;
    }

    public String getObdnumber() {
        return obdnumber;
    }

    public String getPin() {
        return pin;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public String getTcuenddate() {
        return tcuenddate;
    }

    public String getTcunumber() {
        return tcunumber;
    }

    public String getTcusimnumber() {
        return tcusimnumber;
    }

    public String getValidateTcu() {
        return validateTcu;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public String getVin() {
        return vin;
    }

    public String getYenddate() {
        return yenddate;
    }

    public String getYnumber() {
        return ynumber;
    }

    public void setActivatebutler(int activatebutler) {
        this.activatebutler = activatebutler;
    }

    public void setButlerenddate(String butlerenddate) {
        this.butlerenddate = butlerenddate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLimitcitycode(String limitcitycode) {
        this.limitcitycode = limitcitycode;
    }

    public void setLimitcityname(String limitcityname) {
        this.limitcityname = limitcityname;
    }

    public void setObdenddate(String obdenddate) {
        this.obdenddate = obdenddate;
    }

    public void setObdnumber(String obdnumber) {
        this.obdnumber = obdnumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public void setTcuenddate(String tcuenddate) {
        this.tcuenddate = tcuenddate;
    }

    public void setTcunumber(String tcunumber) {
        this.tcunumber = tcunumber;
    }

    public void setTcusimnumber(String tcusimnumber) {
        this.tcusimnumber = tcusimnumber;
    }

    public void setValidateTcu(String validateTcu) {
        this.validateTcu = validateTcu;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYenddate(String yenddate) {
        this.yenddate = yenddate;
    }

    public void setYnumber(String ynumber) {
        this.ynumber = ynumber;
    }
}
