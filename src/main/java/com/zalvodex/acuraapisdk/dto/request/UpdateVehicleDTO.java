/*
 * Pairs a vehicle id with a plate number for an update request.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UpdateVehicleDTO {
	
	/**
	 * Vehicle id comes first and plate number second, though the body assigns them in the reverse
	 * order; the assignment order has no effect.
	 */
	public UpdateVehicleDTO(String vehicleid, String platenumber) 
	{
		this.platenumber = platenumber;
		this.vehicleid = vehicleid;
	}
	
    private String vehicleid;
    private String platenumber; // 车辆牌号

	public String getPlatenumber() {
		return platenumber;
	}

	public String getVehicleid() {
		return vehicleid;
	}

	public void setPlatenumber(String platenumber) {
		this.platenumber = platenumber;
	}

	public void setVehicleid(String vehicleid) {
		this.vehicleid = vehicleid;
	}
}
