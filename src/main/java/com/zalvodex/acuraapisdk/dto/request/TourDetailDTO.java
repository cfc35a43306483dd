package com.zalvodex.acuraapisdk.dto.request;

public class TourDetailDTO {
    private String tourId;

    public TourDetailDTO(String tourId) {
        this.tourId = tourId;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }
}
