/*
 * Bundles one repair job, made of a RepairInfo header, lists of labour and part entries, and add
 * and update times, and makes the whole record Parcelable. writeToParcel and the Parcel
 * constructor must handle the five values in exactly the same order. CREATOR is the entry point
 * Android uses to rebuild instances from a parcel.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Repair implements Parcelable {

	private String addtime;

	private RepairInfo repairinfo;

	private List<RepairLabour> repairlabours;

	private List<RepairPart> repairparts;

	private String updatetime;

	public Repair() {
	}

	public String getAddtime() {
		return addtime;
	}

	public RepairInfo getRepairinfo() {
		return repairinfo;
	}

	public List<RepairLabour> getRepairlabours() {
		return repairlabours;
	}

	public List<RepairPart> getRepairparts() {
		return repairparts;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setRepairinfo(RepairInfo repairinfo) {
		this.repairinfo = repairinfo;
	}

	public void setRepairlabours(List<RepairLabour> repairlabours) {
		this.repairlabours = repairlabours;
	}

	public void setRepairparts(List<RepairPart> repairparts) {
		this.repairparts = repairparts;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	@Override
	public int describeContents() {
		// Zero: nothing written holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.repairinfo, flags);
		// Parts are written before labours, the reverse of the field order; the reader follows
		// this same sequence.
		dest.writeList(this.repairparts);
		dest.writeList(this.repairlabours);
		dest.writeString(this.updatetime);
		dest.writeString(this.addtime);
	}

	public Repair(Parcel in) {
		this.repairinfo = in.readParcelable(RepairInfo.class.getClassLoader());
		// Each list is created before readList fills it, so after unparceling both lists are
		// ArrayList instances rather than null.
		this.repairparts = new ArrayList<RepairPart>();
		in.readList(this.repairparts, RepairPart.class.getClassLoader());
		this.repairlabours = new ArrayList<RepairLabour>();
		in.readList(this.repairlabours, RepairLabour.class.getClassLoader());
		this.updatetime = in.readString();
		this.addtime = in.readString();
	}

	public static final Parcelable.Creator<Repair> CREATOR = new Parcelable.Creator<Repair>() {
		@Override
		public Repair createFromParcel(Parcel source) {
			return new Repair(source);
		}

		@Override
		public Repair[] newArray(int size) {
			return new Repair[size];
		}
	};
}
