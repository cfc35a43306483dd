/*
 * Request payload identifying a maintenance order by its order number string, set in the
 * constructor and replaceable through setMaintainOrderNo.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class DealerMaintenanceTrackDTO {
    private String maintainOrderNo;

    public DealerMaintenanceTrackDTO(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }

    public String getMaintainOrderNo() {
        return maintainOrderNo;
    }

    public void setMaintainOrderNo(String maintainOrderNo) {
        this.maintainOrderNo = maintainOrderNo;
    }
}
