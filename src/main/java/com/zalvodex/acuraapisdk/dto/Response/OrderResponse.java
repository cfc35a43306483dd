package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

// Payment order; rdata is the encrypted channel payload until HttpResponseDecrypt replaces it.
public class OrderResponse extends BaseHeader {
    private String rdata;
    private String out_trade_no;

    public String getRdata() {
        return rdata;
    }

    /**
     * Replaces the encrypted payload in place; later reads see only the new value.
     */
    public void setRdata(String rdata) {
        this.rdata = rdata;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
