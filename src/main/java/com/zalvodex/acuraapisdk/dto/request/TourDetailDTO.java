/*
 * Request carrying one tourId string, set only by the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TourDetailDTO {
    private String tourId;

    public TourDetailDTO(String tourId) {
        this.tourId = tourId;
    }
}
