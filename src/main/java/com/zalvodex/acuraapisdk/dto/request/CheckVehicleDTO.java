/*
 * Request payload pairing a phone number with a vehicle's VIN and engine number, all set in the
 * constructor and replaceable through setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class CheckVehicleDTO {
    private String phone;
    private String vin;
    private String engineNo;


    /**
     * Argument order is phone, VIN, engine number. All three are Strings, so a swapped pair is not
     * caught at compile time.
     */
    public CheckVehicleDTO(String phone, String vin, String engineNo) {
        this.phone = phone;
        this.vin = vin;
        this.engineNo = engineNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getVin() {
        return vin;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
