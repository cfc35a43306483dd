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

    /**
     * Mind the parameter order: lng comes before lat, unlike LocationDTO, which takes lat first.
     */
    public PhoneDTO(String vin, String lng, String lat, String address, String province, String city, String district) {
        this.vin = vin;
        this.lng = lng;
        this.lat = lat;
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
