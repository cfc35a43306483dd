/*
 * Bundles a vehicle id, a pindigest string and a controltype string into one object; the
 * constructor sets all three and setters can replace each.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RemoteDTO {

	private String vehicleid;
	/**
	 * Stored exactly as given; this class neither computes nor checks the digest.
	 */
	private String pindigest;
	private String controltype;
	
	/**
	 * Order is vehicle id, pindigest, controltype; all are Strings, so a swap still compiles.
	 */
	public RemoteDTO(String vehicleid, String pindigest, String controltype)
	{
        this.vehicleid = vehicleid;
        this.pindigest = pindigest;
        this.controltype = controltype;
    }

	public String getControltype() {
		return controltype;
	}

	public String getPindigest() {
		return pindigest;
	}

	public String getVehicleid() {
		return vehicleid;
	}

	public void setControltype(String controltype) {
		this.controltype = controltype;
	}

	public void setPindigest(String pindigest) {
		this.pindigest = pindigest;
	}

	public void setVehicleid(String vehicleid) {
		this.vehicleid = vehicleid;
	}
}
