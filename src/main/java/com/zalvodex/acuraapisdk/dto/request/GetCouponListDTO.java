/*
 * Request payload for a paged coupon list filtered by status, with a ts string sent alongside the
 * page fields.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetCouponListDTO {

    /**
     + 优惠券类型 1：未使用  2：已使用    3：已过期
     */
    private int status;
    private int     pagenumber;
    private int     pagesize;
    /**
     * Kept as a string and passed through unchanged. This class gives it no format.
     */
    private String    ts;

    public GetCouponListDTO(int status, int pagenumber, int pagesize, String ts){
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
     * Status is exposed under the name type: getType and setType read and write the status field.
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
