/*
 * Request payload carrying one behavior URL string, set in the constructor and replaceable through
 * setBehaviorUrl.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class HkCloseDTO {
    private String behaviorUrl;

    public HkCloseDTO(String behaviorUrl) {
        this.behaviorUrl = behaviorUrl;
    }

    public String getBehaviorUrl() {
        return behaviorUrl;
    }

    public void setBehaviorUrl(String behaviorUrl) {
        this.behaviorUrl = behaviorUrl;
    }
}
