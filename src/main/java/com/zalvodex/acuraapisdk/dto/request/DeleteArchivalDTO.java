/*
 * Request payload naming archive entries to delete by id, together with the IMEI of the device
 * they belong to.
 */
package com.zalvodex.acuraapisdk.dto.request;

import java.util.List;

public class DeleteArchivalDTO {
    private List<String> archiveInfoIds;
    private String imei;

    /**
     * Keeps the id list by reference, so the caller's later edits show up here.
     */
    public DeleteArchivalDTO(List<String> archiveInfoIds, String imei) {
        this.archiveInfoIds = archiveInfoIds;
        this.imei = imei;
    }

    public List<String> getArchiveInfoIds() {
        return archiveInfoIds;
    }

    public String getImei() {
        return imei;
    }

    public void setArchiveInfoIds(List<String> archiveInfoIds) {
        this.archiveInfoIds = archiveInfoIds;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
