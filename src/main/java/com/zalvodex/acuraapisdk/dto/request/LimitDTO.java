/*
 * Bundles a vehicle id with a city code and city name as plain strings, filled by the constructor
 * and exposed through getters and setters.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class LimitDTO {

	private String vehicleid;
	private String cityname;
	private String citycode;


	/**
	 * Parameter order is vehicle id, city code, city name, which differs from the field
	 * declaration order, so callers must pass the code before the name.
	 */
	public LimitDTO(String vehicleid, String citycode, String cityname){

		this.citycode = citycode;
        this.vehicleid = vehicleid;
        this.cityname = cityname;

    }

	public String getCitycode() {
		return citycode;
	}

	public String getCityname() {
		return cityname;
	}

	public String getVehicleid() {
		return vehicleid;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setVehicleid(String vehicleid) {
		this.vehicleid = vehicleid;
	}

}
