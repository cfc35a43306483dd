/*
 * Carries one app release record (download URL, file size, lowest version, update time, version
 * name and code, app name and key, a forced-update int and an introduction) between Android
 * components as a Parcelable. writeToParcel writes the ten fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so the two must be changed together. CREATOR
 * rebuilds instances through that constructor.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppclientBean implements Parcelable {
	private String downloadurl;
	private String filesize;
	private String lowestversion;
	private String updatetime;
	private String versionname;
	private String appname;
	private String appkey;
	private int forcedupdate;
	private String introduction;
	private String version;

	/**
	 * The only constructor takes a Parcel, so instances come from CREATOR or this constructor;
	 * each read must match the type and position of the matching write in writeToParcel, for
	 * example forcedupdate is the eighth value and the only int.
	 */
	public AppclientBean(Parcel parcel) {
		downloadurl = parcel.readString();
		filesize = parcel.readString();
		lowestversion = parcel.readString();
		updatetime = parcel.readString();
		versionname = parcel.readString();
		appname = parcel.readString();
		appkey = parcel.readString();
		forcedupdate = parcel.readInt();
		introduction = parcel.readString();
		version = parcel.readString();
	}

	public static final Parcelable.Creator<AppclientBean> CREATOR = new Parcelable.Creator<AppclientBean>() {

		@Override
		public AppclientBean createFromParcel(Parcel source) {
			return new AppclientBean(source);
		}

		@Override
		public AppclientBean[] newArray(int size) {
			return new AppclientBean[size];
		}
	};

	/**
	 * Returns the same static CREATOR instance that the Android framework looks up by field name
	 * for Parcelable classes.
	 */
	public static Parcelable.Creator<AppclientBean> getCREATOR() {
		return CREATOR;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getAppname() {
		return appname;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public String getFilesize() {
		return filesize;
	}

	public int getForcedupdate() {
		return forcedupdate;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLowestversion() {
		return lowestversion;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionname() {
		return versionname;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}

	public void setForcedupdate(int forcedupdate) {
		this.forcedupdate = forcedupdate;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLowestversion(String lowestversion) {
		this.lowestversion = lowestversion;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(downloadurl);
		dest.writeString(filesize);
		dest.writeString(lowestversion);
		dest.writeString(updatetime);
		dest.writeString(versionname);
		dest.writeString(appname);
		dest.writeString(appkey);
		dest.writeInt(forcedupdate);
		dest.writeString(introduction);
		dest.writeString(version);
	}

}
