/*
 * Request payload listing coupon codes to look up.
 */
package com.zalvodex.acuraapisdk.dto.request;

import java.util.List;

public class CouponDetailDTO {

    private List<String>     couponcodes;

    public CouponDetailDTO(List<String> couponcodes){
        this.couponcodes = couponcodes;
    }
    /**
     * The getter and setter are named for ids, but they read and write the couponcodes list, which
     * is held by reference.
     */
    public List<String> getCouponids() {
        return couponcodes;
    }

    public void setCouponids(List<String> couponcodes) {
        this.couponcodes = couponcodes;
    }
}
