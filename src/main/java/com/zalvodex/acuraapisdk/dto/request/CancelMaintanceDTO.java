/*
 * Request payload identifying one vehicle maintenance record by its id string, given at
 * construction and replaceable through the setter.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class CancelMaintanceDTO {
    private String vehicleMaintainId;

    public CancelMaintanceDTO(String vehicleMaintainId) {
        this.vehicleMaintainId = vehicleMaintainId;
    }

    public String getVehicleMaintainId() {
        return vehicleMaintainId;
    }

    public void setVehicleMaintainId(String vehicleMaintainId) {
        this.vehicleMaintainId = vehicleMaintainId;
    }
}
