/*
 * Request payload carrying one dealer code, set and read through plain accessors.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ActivityDTO {
    private String dealercode;

    public String getDealercode() {
        return dealercode;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }
}
