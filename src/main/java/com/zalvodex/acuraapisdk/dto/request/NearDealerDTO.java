/*
 * Describes a location query: longitude and latitude kept as strings, plus an int value named
 * metre.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class NearDealerDTO {

	private String lng;
	private String lat;
	private int metre;

	/**
	 * Longitude comes first, then latitude; swapping them still compiles, because both are
	 * strings.
	 */
	public NearDealerDTO(String lng , String lat, int metre){
        this.lng = lng;
        this.lat = lat;
        this.metre = metre;
    }
	
	public String getLat() 
	{
		return lat;
	}
	public String getLng() 
	{
		return lng;
	}
	public int getMetre() 
	{
		return metre;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setMetre(int metre) {
		this.metre = metre;
	}
}
