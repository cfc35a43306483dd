package com.zalvodex.acuraapisdk.dto.request;

public class ClauseDTO {
    private String type;

    public ClauseDTO(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
