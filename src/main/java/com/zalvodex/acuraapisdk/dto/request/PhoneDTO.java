package com.zalvodex.acuraapisdk.dto.request;

// Where the caller is, so the service line for that place is given.
public class PhoneDTO {
    private String vin;
    private String lng;
    private String lat;
    private String address;
    private String province;
    private String city;
    private String district;

    public PhoneDTO(String vin, String lng, String lat, String address, String province, String city, String district) {
        this.vin = vin;
        this.lng = lng;
        this.lat = lat;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
