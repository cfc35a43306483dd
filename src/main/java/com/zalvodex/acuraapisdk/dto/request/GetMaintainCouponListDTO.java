/*
 * Request payload for a paged list of maintenance coupons filtered by an availability status, plus
 * page number, page size and a ts string.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMaintainCouponListDTO {

    /**
     + 优惠券类型 1：可用  2：不可用
     */
    private int status;
    private int     pagenumber;
    private int     pagesize;
    private String    ts;

    public GetMaintainCouponListDTO(int status, int pagenumber, int pagesize, String ts){
        this.status = status;
        this.pagenumber = pagenumber;
        this.pagesize = pagesize;
        this.ts = ts;
    }
    public int getPagenumber() {
        return pagenumber;
    }

    public int getPagesize() {
        return pagesize;
    }

    public String getTs() {
        return ts;
    }

    /**
     * Reads the status field. setType likewise writes status, so callers set the filter through
     * the type accessors.
     */
    public int getType() {
        return status;
    }

    public void setPagenumber(int pagenumber) {
        this.pagenumber = pagenumber;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setType(int status) {
        this.status = status;
    }
}
