package com.zalvodex.acuraapisdk.dto.request;

public class ServiceDTO {
    private String id;

    public ServiceDTO(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
