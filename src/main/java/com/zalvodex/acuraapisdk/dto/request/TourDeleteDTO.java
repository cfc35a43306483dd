/*
 * Request carrying one tourId, the same shape as TourDetailDTO and TourPublishDTO.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TourDeleteDTO {
    private String tourId;

    public TourDeleteDTO(String tourId) {
        this.tourId = tourId;
    }
}
