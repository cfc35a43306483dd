/*
 * Request carrying one adId string, set only in the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class HkUserVisitLogDTO {
    private String adId;

    public HkUserVisitLogDTO(String adId) {
        this.adId = adId;
    }
}
