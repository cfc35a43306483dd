/*
 * Message list request: vin, page size, page index and a status filter string, all fixed by the
 * constructor with no accessors.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMsgListDTO {
    private String vin;
    private int pagesize;
    private int pageindex;
    private String status;

    public GetMsgListDTO(String vin, int pagesize, int pageindex, String status) {
        this.vin = vin;
        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.status = status;
    }
}
