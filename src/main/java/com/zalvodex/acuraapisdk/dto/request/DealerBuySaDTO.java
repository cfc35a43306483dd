/*
 * Request payload carrying one advisor code.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class DealerBuySaDTO {

    private String advisorCode;

    public DealerBuySaDTO(String advisorCode) {
        this.advisorCode = advisorCode;
    }

    /**
     * The accessors spell it Advisorcode while the field is advisorCode.
     */
    public String getAdvisorcode() {
        return advisorCode;
    }

    public void setAdvisorcode(String advisorCode) {
        this.advisorCode = advisorCode;
    }
}
