package com.zalvodex.acuraapisdk.dto.request;

public class HkUserVisitLogDTO {
    private String adId;

    public HkUserVisitLogDTO(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
