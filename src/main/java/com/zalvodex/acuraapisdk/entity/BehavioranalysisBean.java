/*
 * Carries driving behaviour counts (turning, speed-up and speed-down times) and a list of
 * suggestion strings between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the three ints and then the list in one shared order, and CREATOR rebuilds
 * objects through that constructor.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BehavioranalysisBean implements Parcelable {
    private int turnningtimes;
    private int speeduptimes;
    private int speeddowntimes;
    private List<String> suggestions;

    /**
     * createStringArrayList pairs with writeStringList, so the suggestions come back as a new
     * ArrayList, and a list written as null comes back null.
     */
    public BehavioranalysisBean(Parcel parcel) {
        turnningtimes = parcel.readInt();
        speeduptimes = parcel.readInt();
        speeddowntimes = parcel.readInt();
        suggestions = parcel.createStringArrayList();
    }

    public static final Creator<BehavioranalysisBean> CREATOR = new Creator<BehavioranalysisBean>() {
        @Override
        public BehavioranalysisBean createFromParcel(Parcel in) {
            return new BehavioranalysisBean(in);
        }

        @Override
        public BehavioranalysisBean[] newArray(int size) {
            return new BehavioranalysisBean[size];
        }
    };

    public int getSpeeddowntimes() {
        return speeddowntimes;
    }

    public int getSpeeduptimes() {
        return speeduptimes;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getSuggestions() {
        return suggestions;
    }

    public int getTurnningtimes() {
        return turnningtimes;
    }

    public void setSpeeddowntimes(int speeddowntimes) {
        this.speeddowntimes = speeddowntimes;
    }

    public void setSpeeduptimes(int speeduptimes) {
        this.speeduptimes = speeduptimes;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }

    public void setTurnningtimes(int turnningtimes) {
        this.turnningtimes = turnningtimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(turnningtimes);
        dest.writeInt(speeduptimes);
        dest.writeInt(speeddowntimes);
        dest.writeStringList(suggestions);
    }
}
