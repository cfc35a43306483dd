/*
 * Request payload for a paged list of the user's activities: page number, page size and a ts
 * string. Unlike GetHomeActListDTO, it has no status filter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMyActListDTO {


    private int     pagenumber;
    private int     pagesize;
    private String    ts;

    /**
     * All three fields are set here, and none has a default.
     */
    public GetMyActListDTO(int pagenumber, int pagesize, String ts){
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


    public void setPagenumber(int pagenumber) {
        this.pagenumber = pagenumber;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }


}
