/*
 * Wraps a single Vehiclemaintain entity so it can be passed as one request object; the constructor
 * and setter store the reference as given.
 */
package com.zalvodex.acuraapisdk.dto.request;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

public class MaintanceAddDTO {

	private Vehiclemaintain vehiclemaintain;
	public MaintanceAddDTO(Vehiclemaintain vehiclemaintain) 
	{
		this.vehiclemaintain = vehiclemaintain;
	}

	public Vehiclemaintain getVehiclemaintain() {
		return vehiclemaintain;
	}

	public void setVehiclemaintain(Vehiclemaintain vehiclemaintain) {
		this.vehiclemaintain = vehiclemaintain;
	}

}
