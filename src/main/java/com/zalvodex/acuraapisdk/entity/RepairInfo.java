/*
 * Holds the header of one repair record and makes it Parcelable; the header covers order number,
 * dealer, date, mileage, vehicle id, amount, package and comment links. writeToParcel and the
 * Parcel constructor move the fields in one fixed sequence, and CREATOR turns a parcel back into
 * an instance through that constructor. Outside parceling the class is plain getters and setters.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairInfo implements Parcelable {

	private String addtime;

	/**
	 * amount and mileage are doubles, so they carry binary floating-point rounding; writeDouble
	 * and readDouble pass them through unchanged.
	 */
	private double amount;

	private String balancedate;

	private String commentUrl;

	/**
	 * commentId, flag and isdel are int codes that default to 0; their meanings are not set in
	 * this class.
	 */
	private int commentId;

	private String dealername;

	private int flag;

	private String repairtypename;

	private int isdel;

	private double mileage;

	private String packagename;

	/**
	 * Shares its name with the QuestionnaireQuestion field, but this class only stores and parcels
	 * it and makes no link between the two.
	 */
	private String questionnaireNo;

	private String repairdate;

	private String repairinfoid;

	private String repairno;

	private String repairtype;

	private String updatetime;

	private String vin;

	/**
	 * Leaves all fields at defaults, strings null and numbers 0, for filling through the setters.
	 */
	public RepairInfo() {
	}

	public String getAddtime() {
		return addtime;
	}

	public double getAmount() {
		return amount;
	}

	public String getBalancedate() {
		return balancedate;
	}

	public int getCommentId() {
		return commentId;
	}

	public String getCommentUrl() {
		return commentUrl;
	}

	public String getDealername() {
		return dealername;
	}

	public int getFlag() {
		return flag;
	}

	public int getIsdel() {
		return isdel;
	}

	public double getMileage() {
		return mileage;
	}

	public String getPackagename() {
		return packagename;
	}

	public String getQuestionnaireNo() {
		return questionnaireNo;
	}

	public String getRepairdate() {
		return repairdate;
	}

	public String getRepairinfoid() {
		return repairinfoid;
	}

	public String getRepairno() {
		return repairno;
	}

	public String getRepairtype() {
		return repairtype;
	}

	public String getRepairtypename() {
		return repairtypename;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getVin() {
		return vin;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBalancedate(String balancedate) {
		this.balancedate = balancedate;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setCommentUrl(String commentUrl) {
		this.commentUrl = commentUrl;
	}

	public void setDealername(String dealername) {
		this.dealername = dealername;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setIsdel(int isdel) {
		this.isdel = isdel;
	}

	public void setMileage(double mileage) {
		this.mileage = mileage;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public void setQuestionnaireNo(String questionnaireNo) {
		this.questionnaireNo = questionnaireNo;
	}

	public void setRepairdate(String repairdate) {
		this.repairdate = repairdate;
	}

	public void setRepairinfoid(String repairinfoid) {
		this.repairinfoid = repairinfoid;
	}

	public void setRepairno(String repairno) {
		this.repairno = repairno;
	}

	public void setRepairtype(String repairtype) {
		this.repairtype = repairtype;
	}

	public void setRepairtypename(String repairtypename) {
		this.repairtypename = repairtypename;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcel contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Eighteen values are written, including flag and repairtypename.
		dest.writeString(this.repairinfoid);
		// Each call appends to the parcel in sequence. Inserting, removing or reordering a write
		// shifts every later value unless the constructor changes the same way. A type mismatch,
		// such as reading an int where a double was written, misreads everything that follows.
		dest.writeString(this.repairno);
		dest.writeString(this.dealername);
		dest.writeString(this.repairdate);
		dest.writeDouble(this.mileage);
		dest.writeString(this.vin);
		dest.writeString(this.repairtype);
		dest.writeString(this.balancedate);
		dest.writeString(this.packagename);
		dest.writeDouble(this.amount);
		dest.writeInt(this.isdel);
		dest.writeInt(this.commentId);
		dest.writeString(this.updatetime);
		dest.writeString(this.questionnaireNo);
		dest.writeString(this.addtime);
		dest.writeString(this.commentUrl);
		dest.writeInt(this.flag);
		dest.writeString(this.repairtypename);
	}

	// Read order must match the write order in writeToParcel
	public RepairInfo(Parcel in) {
		// Example: if flag were written before commentUrl while this constructor kept its order,
		// the two values would be read from each other's slots and come back wrong.
		this.repairinfoid = in.readString();
		this.repairno = in.readString();
		this.dealername = in.readString();
		this.repairdate = in.readString();
		this.mileage = in.readDouble();
		this.vin = in.readString();
		this.repairtype = in.readString();
		this.balancedate = in.readString();
		this.packagename = in.readString();
		this.amount = in.readDouble();
		this.isdel = in.readInt();
		this.commentId = in.readInt();
		this.updatetime = in.readString();
		this.questionnaireNo = in.readString();
		this.addtime = in.readString();
		this.commentUrl = in.readString();
		this.flag = in.readInt();
		this.repairtypename = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR. createFromParcel delegates to
	 * the Parcel constructor, and newArray only allocates a null-filled array of the requested
	 * size.
	 */
	public static final Parcelable.Creator<RepairInfo> CREATOR = new Parcelable.Creator<RepairInfo>() {
		@Override
		public RepairInfo createFromParcel(Parcel source) {
			return new RepairInfo(source);
		}

		@Override
		public RepairInfo[] newArray(int size) {
			return new RepairInfo[size];
		}
	};
}
