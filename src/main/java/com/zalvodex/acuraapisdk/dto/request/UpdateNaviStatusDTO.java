package com.zalvodex.acuraapisdk.dto.request;

public class UpdateNaviStatusDTO {
    private String destinationId;

    public UpdateNaviStatusDTO(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }
}
