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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
