package com.zalvodex.acuraapisdk.dto.request;

public class ConfigDTO {
    private String position;

    public ConfigDTO(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
