/*
 * Car position entity: latitude, longitude and name are settable, while address, addtime and
 * pictureurl have getters only, so setting a position by hand leaves those three as they were.
 */
package com.zalvodex.acuraapisdk.entity;

// Car position reported by the mirror, also filled from the phone's own fix.
public class Location {
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset position reads as 0,0 rather than
     * null.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String address;
    private String addtime;
    private String pictureurl;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPictureurl() {
        return pictureurl;
    }
}
