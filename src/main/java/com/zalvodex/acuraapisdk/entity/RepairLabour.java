/*
 * Holds one labour entry of a repair order: ids, a work code, an FRT number and two timestamps
 * kept as text. Implements Android's Parcelable so instances can be passed between components.
 * writeToParcel and the Parcel constructor must touch the seven fields in the same order, because
 * a Parcel stores values without names. The platform uses CREATOR to rebuild instances and arrays.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairLabour implements Parcelable{
	private String repairlabourid;//编号(程序自动生成)
	private String repairno;//工单编号
	private String repairitem;//项目id
	private String dealtype;//维修作业码
	/**
	 * Stored as a double and written with writeDouble, between the fourth string and the fifth.
	 */
	private double frt;//FRT
	private String updatetime;//更新时间（格式：yyyy-MM-dd hh24:mi:ss）
	private String addtime;//添加时间（格式：yyyy-MM-dd hh24:mi:ss）
	
	/**
	 * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
	 * Java's default one. Fields stay null and frt stays 0.0 until the setters run.
	 */
	public RepairLabour(){}
	
	public String getAddtime() {
		return addtime;
	}
	public String getDealtype() {
		return dealtype;
	}
	public double getFrt() {
		return frt;
	}
	public String getRepairitem() {
		return repairitem;
	}
	public String getRepairlabourid() {
		return repairlabourid;
	}
	public String getRepairno() {
		return repairno;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setDealtype(String dealtype) {
		this.dealtype = dealtype;
	}
	public void setFrt(double frt) {
		this.frt = frt;
	}
	public void setRepairitem(String repairitem) {
		this.repairitem = repairitem;
	}
	public void setRepairlabourid(String repairlabourid) {
		this.repairlabourid = repairlabourid;
	}
	public void setRepairno(String repairno) {
		this.repairno = repairno;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

    @Override
    public int describeContents() {
        // Returning 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. A new field needs its write and its read inserted
        // at the same position. Otherwise a read goes out of step: readDouble for frt would
        // consume bytes written for a string.
        dest.writeString(repairlabourid);
        dest.writeString(repairno);
        dest.writeString(repairitem);
        dest.writeString(dealtype);
        dest.writeDouble(frt);
        dest.writeString(updatetime);
        dest.writeString(addtime);
    }
    /**
     * Reads run in exactly the write order. A string written as null comes back as null.
     */
    public RepairLabour(Parcel in){
        repairlabourid = in.readString();
        repairno = in.readString();
        repairitem = in.readString();
        dealtype = in.readString();
        frt = in.readDouble();
        updatetime = in.readString();
        addtime = in.readString();
    }
    /**
     * The platform finds CREATOR by reflection, so it must stay public, static, final and named
     * exactly this. newArray only allocates an array filled with nulls.
     */
    public static final Creator<RepairLabour> CREATOR = new Creator<RepairLabour>() {
        @Override
        public RepairLabour createFromParcel(Parcel source) {
            return  new RepairLabour(source);
        }

        @Override
        public RepairLabour[] newArray(int size) {
            return new RepairLabour[size];
        }
    };
}
