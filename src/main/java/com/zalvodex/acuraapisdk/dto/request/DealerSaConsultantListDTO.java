/*
 * Request payload asking for a dealer's consultants on a given date. The date is an opaque string,
 * and this class does not check or convert its format.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class DealerSaConsultantListDTO {

    private String dealerCode;
    private String date;

    public DealerSaConsultantListDTO(String dealerCode, String date) {
        this.dealerCode = dealerCode;
        this.date = date;
    }

    public String getDate() {
        return date;
    }


    public String getDealerCode() {
        return dealerCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
