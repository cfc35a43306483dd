/*
 * Paged renew order request: a vin plus page number and page size, all fixed at construction.
 */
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
}
