/*
 * Holds a trip score sheet of five text values and implements Parcelable, writing them in
 * writeToParcel and reading them in the Parcel constructor in the same order: totalmark, rank,
 * desc, envmark, safemark.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类说明（成绩单描述对象）
 */
public class TripscoreBean implements Parcelable {
    /**
     * All five values, including the marks and the rank, are Strings, so callers must parse them
     * before any arithmetic, and a value never set reads null.
     */
    private String totalmark;//综合分数
    private String rank;//排名
    private String desc;//描述
    private String envmark;//环保驾驶分数
    private String safemark;//安全驾驶分数

    public String getDesc() {
        return desc;
    }

    public String getEnvmark() {
        return envmark;
    }

    public String getRank() {
        return rank;
    }

    public String getSafemark() {
        return safemark;
    }

    public String getTotalmark() {
        return totalmark;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnvmark(String envmark) {
        this.envmark = envmark;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSafemark(String safemark) {
        this.safemark = safemark;
    }

    public void setTotalmark(String totalmark) {
        this.totalmark = totalmark;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<TripscoreBean> CREATOR=new Creator<TripscoreBean>() {
        @Override
        public TripscoreBean createFromParcel(Parcel source) {
            return new TripscoreBean(source);
        }

        @Override
        public TripscoreBean[] newArray(int size) {
            return new TripscoreBean[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Since every field is a String, two swapped
     * lines would not fail; they would silently swap two values.
     */
    public TripscoreBean(Parcel in) {
        totalmark = in.readString();
        rank = in.readString();
        desc = in.readString();
        envmark = in.readString();
        safemark = in.readString();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(totalmark);
        dest.writeString(rank);
        dest.writeString(desc);
        dest.writeString(envmark);
        dest.writeString(safemark);
    }
}
