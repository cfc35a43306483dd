/*
 * Request payload carrying a single dealer code, given at construction and replaceable through its
 * setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class DealerSaListDTO {

    private String dealerCode;

    public DealerSaListDTO(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
