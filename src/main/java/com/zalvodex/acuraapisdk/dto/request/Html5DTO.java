/*
 * Request naming a page id, user type and dealer code, all strings set once in the constructor.
 */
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
}
