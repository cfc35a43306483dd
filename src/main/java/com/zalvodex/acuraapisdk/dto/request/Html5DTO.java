package com.zalvodex.acuraapisdk.dto.request;

public class Html5DTO {
    private String pageId;
    private String userType;
    private String dealerCode;

    public Html5DTO(String pageId, String userType, String dealerCode) {
        this.pageId = pageId;
        this.userType = userType;
        this.dealerCode = dealerCode;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
