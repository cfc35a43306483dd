/*
 * Groups three strings, a vehicle id, a vin and a mirrorid, set together by the constructor and
 * individually by setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RearviewMirrorDTO {
	
	private String vehicleId;
	private String vin;
	private String mirrorid;
	
	/**
	 * Argument order matches the field order: vehicle id, vin, mirrorid; all three are Strings, so
	 * a swap still compiles.
	 */
	public RearviewMirrorDTO(String vehicleId , String vin, String mirrorid)
	{
        this.vehicleId = vehicleId;
        this.vin = vin;
        this.mirrorid = mirrorid;
    }
	
	public String getMirrorid() {
		return mirrorid;
	}
	public String getVehicleId() {
		return vehicleId;
	}
	public String getVin() {
		return vin;
	}
	public void setMirrorid(String mirrorid) {
		this.mirrorid = mirrorid;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
}
