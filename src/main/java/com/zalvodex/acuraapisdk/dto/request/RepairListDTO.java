/*
 * Holds paging values and a repair type string for a list request.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RepairListDTO {
	
	private int pageindex;
	private int pagesize;
	private String repairtype;
	public int getPageindex() {
		return pageindex;
	}
	public int getPagesize() {
		return pagesize;
	}
	public String getRepairtype() {
		return repairtype;
	}
	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setRepairtype(String repairtype) {
		this.repairtype = repairtype;
	}
	/**
	 * Page size comes before page index here, while the getters list index first; both are ints,
	 * so a swap still compiles and callers must keep this order.
	 */
	public RepairListDTO(int pagesize, int pageindex, String repairtype)
	{
		this.pagesize = pagesize;
		this.pageindex = pageindex;
		this.repairtype = repairtype;
	}
}
