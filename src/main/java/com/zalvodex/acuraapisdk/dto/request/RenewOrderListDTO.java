package com.zalvodex.acuraapisdk.dto.request;

public class RenewOrderListDTO {
    private String vin;
    private int pageNumber;
    private int pageSize;

    public RenewOrderListDTO(String vin, int pageNumber, int pageSize) {
        this.vin = vin;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
