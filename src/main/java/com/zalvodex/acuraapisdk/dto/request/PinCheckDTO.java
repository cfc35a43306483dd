/*
 * Holds a vehicle id and a pin code; with no constructor declared, both start null until the
 * setters fill them.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class PinCheckDTO {
	private String vehicleid;
	private String pincode;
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
