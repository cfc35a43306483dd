package com.zalvodex.acuraapisdk.dto.request;

public class LocationDTO {
    private String lat;
    private String lng;

    public LocationDTO(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
