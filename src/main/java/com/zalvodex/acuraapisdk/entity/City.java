/*
 * Holds a city's code, name and list of County entries, and can turn that list into a list of
 * their names.
 */
package com.zalvodex.acuraapisdk.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
	private String code;
	private String name;

	private List<County> citylist;

	public List<County> getCitylist() {
		return citylist;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Copies each County's name in list order into a new ArrayList; citylist must be set first,
	 * and an empty list gives an empty result.
	 */
	public ArrayList<String> getDistricNameList() {
		ArrayList<String> mNameList = new ArrayList<String>();
		int size = citylist.size();
		for (int i = 0; i < size; i++) {
			mNameList.add(citylist.get(i).getName());
		}
		return mNameList;
	}

	public String getName() {
		return name;
	}

	public void setCitylist(List<County> citylist) {
		this.citylist = citylist;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}
}
