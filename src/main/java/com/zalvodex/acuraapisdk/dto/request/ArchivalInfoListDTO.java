/*
 * Request payload for a paged archive listing filtered by device IMEI, file type and a category
 * array. All five values are given at construction and can be changed through setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ArchivalInfoListDTO {


    private int pageNumber;
    private int pageSize;
    private  String  imei;
    private  String  filetype;
    private String [] category;

    /**
     * Stores the category array by reference, so later changes to the caller's array show up in
     * this request.
     */
    public ArchivalInfoListDTO(int pageNumber, int pageSize, String imei, String filetype, String[] category) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.imei = imei;
        this.filetype = filetype;
        this.category = category;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getCategory() {
        return category;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getImei() {
        return imei;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
