/*
 * Holds one part line of a repair order: ids, part code and name, a work code, an FRT number, a
 * quantity and two timestamps kept as text. Implements Android's Parcelable so it can move between
 * components. The nine fields are written and read back in one fixed order, which both sides must
 * keep in step. CREATOR rebuilds instances and arrays for the platform.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairPart implements Parcelable{
	private String repairpartid;//编号(程序自动生成)
	private String repairno;//工单编号
	private String partcode;//配件ID
	private String partname;//配件名称
	private String dealtype;//维修作业码
	private double frt;//FRT
	/**
	 * An int that defaults to 0 when never set. No check here stops a negative quantity.
	 */
	private int num;//配件数量
	private String updatetime;//更新时间（格式：yyyy-MM-dd hh24:mi:ss）
	private String addtime;//添加时间（格式：yyyy-MM-dd hh24:mi:ss）
	
	/**
	 * Required explicitly because the Parcel constructor below removes Java's implicit default
	 * constructor.
	 */
	public RepairPart() {}
	
	public String getAddtime() {
		return addtime;
	}
	public String getDealtype() {
		return dealtype;
	}
	public double getFrt() {
		return frt;
	}
	public int getNum() {
		return num;
	}
	public String getPartcode() {
		return partcode;
	}
	public String getPartname() {
		return partname;
	}
	public String getRepairno() {
		return repairno;
	}
	public String getRepairpartid() {
		return repairpartid;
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
	public void setNum(int num) {
		this.num = num;
	}
	public void setPartcode(String partcode) {
		this.partcode = partcode;
	}
	public void setPartname(String partname) {
		this.partname = partname;
	}
	public void setRepairno(String repairno) {
		this.repairno = repairno;
	}
	public void setRepairpartid(String repairpartid) {
		this.repairpartid = repairpartid;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
    @Override
    public int describeContents() {
        // Zero because nothing in the flattened form is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: five strings, a double, an int, then two strings. Changing any position here
        // without the same change in the Parcel constructor shifts every later read. For example,
        // num would be taken from part of the following string.
        dest.writeString(repairpartid);
        dest.writeString(repairno);
        dest.writeString(partcode);
        dest.writeString(partname);
        dest.writeString(dealtype);
        dest.writeDouble(frt);
        dest.writeInt(num);
        dest.writeString(updatetime);
        dest.writeString(addtime);
    }
    /**
     * Mirrors writeToParcel one for one. Strings written as null come back as null.
     */
    public RepairPart(Parcel in){
        repairpartid = in.readString();
        repairno = in.readString();
        partcode = in.readString();
        partname = in.readString();
        dealtype = in.readString();
        frt = in.readDouble();
        num = in.readInt();
        updatetime = in.readString();
        addtime = in.readString();
    }
    /**
     * Looked up by reflection under this exact name. newArray returns an array of nulls for the
     * platform to fill.
     */
    public static final Creator<RepairPart> CREATOR = new Creator<RepairPart>() {
        @Override
        public RepairPart createFromParcel(Parcel source) {
            return  new RepairPart(source);
        }

        @Override
        public RepairPart[] newArray(int size) {
            return new RepairPart[size];
        }
    };
}
