/*
 * Wraps one tour id string, set at construction and replaceable through the setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TravelLikeDTO
{
	private String tourId;
    public TravelLikeDTO(String tourId){
        this.tourId = tourId;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }
}
