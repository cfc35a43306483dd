package com.zalvodex.acuraapisdk.dto.request;

public class ServicePackageDTO {
    private int type;

    public ServicePackageDTO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
