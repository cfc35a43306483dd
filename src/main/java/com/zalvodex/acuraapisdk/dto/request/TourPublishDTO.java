/*
 * Request holding a single tourId, fixed when constructed, with no getters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TourPublishDTO {
    private String tourId;

    public TourPublishDTO(String tourId) {
        this.tourId = tourId;
    }
}
