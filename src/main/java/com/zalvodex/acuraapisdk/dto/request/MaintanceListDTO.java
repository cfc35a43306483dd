/*
 * Describes one page of a listing filtered by dealer code: the dealer code plus a page number and
 * a page size.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class MaintanceListDTO {
    private String dealercode;  //经销商编码
    private int pageNumber;//页码
    private int pageSize;//每页数量
    /**
     * No range check is made here, so zero or negative page numbers and sizes are stored exactly
     * as passed.
     */
    public MaintanceListDTO(String dealercode, int pageNumber, int pageSize) {
    	this.dealercode = dealercode;
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}
	public String getDealercode() {
		return dealercode;
	}
	public int getPageNumber() {
		return pageNumber;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setDealercode(String dealercode) {
		this.dealercode = dealercode;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
