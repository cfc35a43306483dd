/*
 * Request with latitude and longitude held as strings, not numbers, set once.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class LocationDTO {
    private String lat;
    private String lng;

    public LocationDTO(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
