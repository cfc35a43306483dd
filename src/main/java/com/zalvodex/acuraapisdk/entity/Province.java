/*
 * Holds a province's name, code and list of City entries. From that list it derives the city names
 * and, per city, the district names, each in list order.
 */
package com.zalvodex.acuraapisdk.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String name;
    private String code;
    private List<City> citylist;

    /**
     * Copies each city's name into a new list in the same order. citylist must be set first, since
     * a null list throws NullPointerException at size().
     */
    public ArrayList<String> getCityNameList(){
        ArrayList<String> arrayList = new ArrayList<>();
        for(int i=0,len = citylist.size();i<len;i++){
            arrayList.add(citylist.get(i).getName());
        }
        return arrayList;
    }

    public List<City> getCitylist() {
        return citylist;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns one inner list per city, so index i holds the district names that city i reports; an
     * empty citylist yields an empty outer list.
     */
    public ArrayList<ArrayList<String>> getDistricNameList(){
        ArrayList<ArrayList<String>> customList = new ArrayList<>();
        for(int i=0,len = citylist.size();i<len;i++){
            customList.add(citylist.get(i).getDistricNameList());
        }
        return customList;
    }

    public String getName() {
        return name;
    }

    public void setCitylist(List<City> citylist) {
        this.citylist = citylist;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
