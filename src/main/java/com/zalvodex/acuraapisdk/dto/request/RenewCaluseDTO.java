package com.zalvodex.acuraapisdk.dto.request;

public class RenewCaluseDTO {
    private String type;

    public RenewCaluseDTO(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
