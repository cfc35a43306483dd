package com.zalvodex.acuraapisdk.dto.request;

public class TourDeleteDTO {
    private String tourId;

    public TourDeleteDTO(String tourId) {
        this.tourId = tourId;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }
}
