package com.zalvodex.acuraapisdk.dto.request;

public class TourPublishDTO {
    private String tourId;

    public TourPublishDTO(String tourId) {
        this.tourId = tourId;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }
}
