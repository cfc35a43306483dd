/*
 * Request payload fetching the comment of one maintenance order, identified by its order number
 * string set in the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMaintainOrderCommentDTO {
    private String maintainOrderNo;

    public GetMaintainOrderCommentDTO(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }

    public String getMaintainOrderNo() {
        return maintainOrderNo;
    }

    public void setMaintainOrderNo(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }
}
