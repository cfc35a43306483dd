/*
 * Request payload binding a vehicle by VIN to a phone number and a transmitter value. All three
 * are supplied to the constructor and can be replaced through setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class BindVehcileDTO {
    private String vin;
    private String bindphone;
    private String transmitter;

    /**
     * Takes its arguments in field order: VIN, phone, transmitter.
     */
    public BindVehcileDTO(String vin, String bindphone, String transmitter) {
        this.vin = vin;
        this.bindphone = bindphone;
        this.transmitter = transmitter;
    }

    public String getBindphone() {
        return bindphone;
    }

    public String getTransmitter() {
        return transmitter;
    }

    public String getVin() {
        return vin;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public void setTransmitter(String transmitter) {
        this.transmitter = transmitter;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
