/*
 * Holds the figures of one driving trip, such as times, speeds, fuel use, counts of harsh events,
 * scores and start and end positions, in private fields behind getters and setters that store and
 * return values without checks. It implements Android's Parcelable so an instance can be flattened
 * into a Parcel and rebuilt. writeToParcel writes all 24 fields in one fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Those two
 * sequences are the only contract between writer and reader, so any field added, removed or
 * reordered must change both together.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类说明(Trip对象)
 */
public class TripreportBean implements Parcelable {
    /**
     * Until a setter or the Parcel constructor assigns them, String fields read null and numeric
     * fields read 0, so a trip never filled in cannot be told apart from one whose counts or
     * scores really are zero.
     */
    private String startpositiondesc;//起始位置简述
    private String speedgroup;//速度疏密度指标
    private String endtime;//结束时间
    private int outspeedtime;//超速时间
    private int topspeed;//最高运行速度
    private String starttime;//开始时间
    private int avgoiltotal;//参考油耗
    private String tripid;
    private int rapidlydowntimes;//急减速次数
    private int rapidlyuptimes;//急加速次数
    private int rapidlyturntimes;//急转弯次数
    private int safemark;//安全驾驶分数
    private int avgoil;//平均油耗
    private int totalmark;//综合分数
    /**
     * averagespeed, distance and score are the only double fields, and each must stay paired with
     * writeDouble and readDouble: an int read in its place would take 4 of the 8 bytes and shift
     * every later value.
     */
    private double averagespeed;//平均车速
    private double distance;//行程距离
    private int duration;//行程时长
    private int envmark;//环保驾车分数
    private int totaloil;//总油耗
    private String stoppositiondesc;//末位置简述
    private String lastposition;//结束位置详述
    private String firstposition;//起始位置详述
    private double score;//行程本身评分
    /**
     * Last value in the parcel layout, written after score and read after it; a field appended
     * here must be appended at the same point in both writeToParcel and the Parcel constructor.
     */
    private String addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getAveragespeed() {
        return averagespeed;
    }

    public int getAvgoil() {
        return avgoil;
    }

    public int getAvgoiltotal() {
        return avgoiltotal;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getEnvmark() {
        return envmark;
    }

    public String getFirstposition() {
        return firstposition;
    }

    public String getLastposition() {
        return lastposition;
    }

    public int getOutspeedtime() {
        return outspeedtime;
    }

    public int getRapidlydowntimes() {
        return rapidlydowntimes;
    }

    public int getRapidlyturntimes() {
        return rapidlyturntimes;
    }

    public int getRapidlyuptimes() {
        return rapidlyuptimes;
    }

    public int getSafemark() {
        return safemark;
    }

    public double getScore() {
        return score;
    }

    public String getSpeedgroup() {
        return speedgroup;
    }

    public String getStartpositiondesc() {
        return startpositiondesc;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStoppositiondesc() {
        return stoppositiondesc;
    }

    public int getTopspeed() {
        return topspeed;
    }

    public int getTotalmark() {
        return totalmark;
    }

    public int getTotaloil() {
        return totaloil;
    }

    public String getTripid() {
        return tripid;
    }

    public void setAveragespeed(double averagespeed) {
        this.averagespeed = averagespeed;
    }

    public void setAvgoil(int avgoil) {
        this.avgoil = avgoil;
    }

    public void setAvgoiltotal(int avgoiltotal) {
        this.avgoiltotal = avgoiltotal;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEnvmark(int envmark) {
        this.envmark = envmark;
    }

    public void setFirstposition(String firstposition) {
        this.firstposition = firstposition;
    }

    public void setLastposition(String lastposition) {
        this.lastposition = lastposition;
    }

    public void setOutspeedtime(int outspeedtime) {
        this.outspeedtime = outspeedtime;
    }

    public void setRapidlydowntimes(int rapidlydowntimes) {
        this.rapidlydowntimes = rapidlydowntimes;
    }

    public void setRapidlyturntimes(int rapidlyturntimes) {
        this.rapidlyturntimes = rapidlyturntimes;
    }

    public void setRapidlyuptimes(int rapidlyuptimes) {
        this.rapidlyuptimes = rapidlyuptimes;
    }

    public void setSafemark(int safemark) {
        this.safemark = safemark;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSpeedgroup(String speedgroup) {
        this.speedgroup = speedgroup;
    }

    public void setStartpositiondesc(String startpositiondesc) {
        this.startpositiondesc = startpositiondesc;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoppositiondesc(String stoppositiondesc) {
        this.stoppositiondesc = stoppositiondesc;
    }

    public void setTopspeed(int topspeed) {
        this.topspeed = topspeed;
    }

    public void setTotalmark(int totalmark) {
        this.totalmark = totalmark;
    }

    public void setTotaloil(int totaloil) {
        this.totaloil = totaloil;
    }

    public void setTripid(String tripid) {
        this.tripid = tripid;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR when it unmarshals the object,
     * for example from an Intent extra or a Bundle; without it, reading a TripreportBean back from
     * a Parcel fails.
     */
    public static final Creator<TripreportBean> CREATOR = new Creator<TripreportBean>() {

        @Override
        public TripreportBean[] newArray(int size) {
            return new TripreportBean[size];
        }

        @Override
        public TripreportBean createFromParcel(Parcel in) {
            return new TripreportBean(in);
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: three Strings, two ints, a
     * String, an int, a String, six ints, two doubles, three ints, three Strings, a double and a
     * String. A Parcel stores no names, so swapping two reads of the same type silently swaps
     * their values, and swapping reads of different types misaligns every later read. Because it
     * is the only constructor declared, the class has no no-arg constructor.
     */
    public TripreportBean(Parcel in) {
        startpositiondesc = in.readString();
        speedgroup = in.readString();
        endtime = in.readString();
        outspeedtime = in.readInt();
        topspeed = in.readInt();
        starttime = in.readString();
        avgoiltotal = in.readInt();
        tripid = in.readString();
        rapidlydowntimes = in.readInt();
        rapidlyuptimes = in.readInt();
        rapidlyturntimes = in.readInt();
        safemark = in.readInt();
        avgoil = in.readInt();
        totalmark = in.readInt();
        averagespeed = in.readDouble();
        distance = in.readDouble();
        duration = in.readInt();
        envmark = in.readInt();
        totaloil = in.readInt();
        stoppositiondesc = in.readString();
        lastposition = in.readString();
        firstposition = in.readString();
        score = in.readDouble();
        addTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startpositiondesc);
        dest.writeString(speedgroup);
        dest.writeString(endtime);
        dest.writeInt(outspeedtime);
        dest.writeInt(topspeed);
        dest.writeString(starttime);
        dest.writeInt(avgoiltotal);
        dest.writeString(tripid);
        dest.writeInt(rapidlydowntimes);
        dest.writeInt(rapidlyuptimes);
        dest.writeInt(rapidlyturntimes);
        dest.writeInt(safemark);
        dest.writeInt(avgoil);
        dest.writeInt(totalmark);
        dest.writeDouble(averagespeed);
        dest.writeDouble(distance);
        dest.writeInt(duration);
        dest.writeInt(envmark);
        dest.writeInt(totaloil);
        dest.writeString(stoppositiondesc);
        dest.writeString(lastposition);
        dest.writeString(firstposition);
        dest.writeDouble(score);
        dest.writeString(addTime);
    }
}
