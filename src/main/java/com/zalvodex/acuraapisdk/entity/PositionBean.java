/*
 * Carries one vehicle position fix (height, mileage, speed, running status, direction, location
 * type and mode, coordinates and time) and implements Parcelable, so it can travel inside an
 * Android Parcel such as a Bundle or Intent extra. writeToParcel flattens the fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionBean implements Parcelable {

    private int height;         //高度
    private int mileage;        //里程
    private int speed;          //速度
    private int runningstatus;  //指定日期车辆的运营状态   行驶、停车、无效
    private int direction;      //车辆行驶方向
    private int locationtype;   //位置类型
    /**
     * Coordinates are kept as strings, so no numeric rounding happens in transit; parsing them to
     * numbers is left to callers.
     */
    private String longitude;   //经度
    private String latitude;    //纬度
    private int locationmode;   //位置报告模式
    private String locationtime;    //定位时间

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so swapping, adding or removing a read without the matching write misaligns every later
     * field. A string written as null comes back null.
     */
    public PositionBean(Parcel in){
        height = in.readInt();
        mileage = in.readInt();
        speed = in.readInt();
        runningstatus = in.readInt();
        direction = in.readInt();
        locationtype = in.readInt();
        longitude = in.readString();
        latitude = in.readString();
        locationmode = in.readInt();
        locationtime = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays when
     * unparcelling, so it must stay named CREATOR.
     */
    public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {

        @Override
        public PositionBean[] newArray(int size) {
            return new PositionBean[size];
        }

        @Override
        public PositionBean createFromParcel(Parcel in) {
            return new PositionBean(in);
        }
    };

    public int getDirection() {
        return direction;
    }

    public int getHeight() {
        return height;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLocationmode() {
        return locationmode;
    }

    public String getLocationtime() {
        return locationtime;
    }

    public int getLocationtype() {
        return locationtype;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMileage() {
        return mileage;
    }

    public int getRunningstatus() {
        return runningstatus;
    }

    public int getSpeed() {
        return speed;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationmode(int locationmode) {
        this.locationmode = locationmode;
    }

    public void setLocationtime(String locationtime) {
        this.locationtime = locationtime;
    }

    public void setLocationtype(int locationtype) {
        this.locationtype = locationtype;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setRunningstatus(int runningstatus) {
        this.runningstatus = runningstatus;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        // 0 signals that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the constructor: six ints, two strings, one int, then one
        // string.
        dest.writeInt(height);
        dest.writeInt(mileage);
        dest.writeInt(speed);
        dest.writeInt(runningstatus);
        dest.writeInt(direction);
        dest.writeInt(locationtype);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeInt(locationmode);
        dest.writeString(locationtime);
    }
}
