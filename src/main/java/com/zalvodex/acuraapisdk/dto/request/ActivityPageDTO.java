/*
 * Activity page request with setters only: fill pagesize, pagenumber and dealercode before
 * sending; unset ints stay 0 and the dealer code null.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ActivityPageDTO {
    private int pagesize;
    private int pagenumber;
    private String dealercode;

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setPagenumber(int pagenumber) {
        this.pagenumber = pagenumber;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }
}
