/*
 * Pairs a pin code with a vehicle id, both set through the constructor and exposed by getter and
 * setter pairs.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class PinSetDTO {

    private String pincode;

    private String vehicleid;

    /**
     * The pin code comes first and the vehicle id second; both are Strings, so a swap still
     * compiles.
     */
    public PinSetDTO(String pincode, String vehicleid){

        this.pincode = pincode;
        this.vehicleid = vehicleid;
    }

    public String getPincode() {
        return pincode;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }
}
