/*
 * Request payload that submits a MaintainOrderComment together with the id of the maintenance
 * record it belongs to.
 */
package com.zalvodex.acuraapisdk.dto.request;

import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;

public class CommitMaintainOrderCommentDTO {
    private MaintainOrderComment maintainOrderComment;
    private String vehicleMaintainId;

    /**
     * Keeps a reference to the given comment object, so changes made to it afterwards are carried
     * in this request.
     */
    public CommitMaintainOrderCommentDTO(MaintainOrderComment maintainOrderComment, String vehicleMaintainId) {
        this.maintainOrderComment = maintainOrderComment;
        this.vehicleMaintainId = vehicleMaintainId;
    }

    /**
     * Returns that same shared instance.
     */
    public MaintainOrderComment getMaintainOrderComment() {
        return maintainOrderComment;
    }

    public String getVehicleMaintainId() {
        return vehicleMaintainId;
    }

    public void setMaintainOrderComment(MaintainOrderComment maintainOrderComment) {
        this.maintainOrderComment = maintainOrderComment;
    }

    public void setVehicleMaintainId(String vehicleMaintainId) {
        this.vehicleMaintainId = vehicleMaintainId;
    }
}
