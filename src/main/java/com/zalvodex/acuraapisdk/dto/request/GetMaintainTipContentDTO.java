package com.zalvodex.acuraapisdk.dto.request;

public class GetMaintainTipContentDTO {
    private String item;

    public GetMaintainTipContentDTO(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
