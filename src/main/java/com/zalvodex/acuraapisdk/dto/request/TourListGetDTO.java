/*
 * Describes a paged, sorted list query: a range string, a tag ids string, a page number, a page
 * size and an int sort code.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class TourListGetDTO {
	private String range;
	/**
	 * One string; it is not split into separate ids here.
	 */
	private String tagids;
	private int pagenumber;//页码
	private int pagesize;//每页数量
	private int sort;//排序
	public int getPagenumber() {
		return pagenumber;
	}
	public int getPagesize() {
		return pagesize;
	}
	public String getRange() {
		return range;
	}
	public int getSort() {
		return sort;
	}
	public String getTagids() {
		return tagids;
	}
	public void setPagenumber(int pagenumber) {
		this.pagenumber = pagenumber;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public void setTagids(String tagids) {
		this.tagids = tagids;
	}
	/**
	 * Parameter order is range, tagids, page number, page size, sort; the three ints can be
	 * swapped without a compile error, so keep this order.
	 */
	public TourListGetDTO(String range, String tagids, int pagenumber, int pagesize, int sort)
    {
        this.range = range;
        this.tagids = tagids;
        this.pagenumber = pagenumber;
        this.pagesize = pagesize;
        this.sort = sort;
    }
}
