package com.zalvodex.acuraapisdk.dto.request;

public class FeedBookDTO {
    private String type;
    private String authcode;

    public FeedBookDTO(String type, String authcode) {
        this.type = type;
        this.authcode = authcode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }
}
