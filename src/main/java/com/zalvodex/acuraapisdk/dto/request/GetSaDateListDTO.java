/*
 * Request payload carrying one dealer code.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetSaDateListDTO {


    private String dealerCode;

    public GetSaDateListDTO(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * The accessors are named Advisorcode but read and write the dealerCode field.
     */
    public String getAdvisorcode() {
        return dealerCode;
    }

    public void setAdvisorcode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
