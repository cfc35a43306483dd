/*
 * Request payload identifying one service package by its id.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class InsuranceServicePackageDTO {
    private String servicePackageId;

    public InsuranceServicePackageDTO(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    /**
     * Named getServerId and setServerId, but both work on servicePackageId.
     */
    public String getServerId() {
        return servicePackageId;
    }

    public void setServerId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }
}
