/*
 * Request payload for a paged activity list with the same four fields as GetCouponListDTO: an int
 * status, page number, page size and a ts string.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetHomeActListDTO {
    private int status;
    private int     pagenumber;
    private int     pagesize;
    private String    ts;

    public GetHomeActListDTO(int status, int pagenumber, int pagesize, String ts){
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
     * Returns status. The accessor pair is named type, not status.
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
