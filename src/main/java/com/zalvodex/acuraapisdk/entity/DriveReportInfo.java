/*
 * Carries one driving trip report, the ids and add times of the trips before and after it, and
 * three nested beans for report, score and behavior analysis, across Android Parcels.
 * writeToParcel writes the five strings and then the three beans in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The only constructor
 * takes a Parcel, so an instance is built from one and then changed through the setters.
 */
package com.zalvodex.acuraapisdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveReportInfo implements Parcelable {
  private String currenttripid;
  private String preAddTime;
  private String nextAddTime;
  private String pretripid;
  private String nexttriid;
  private TripreportBean tripreport;
  private TripscoreBean tripscore;
  private BehavioranalysisBean behavioranalysis;
  /**
   * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray returns an
   * array of nulls of the requested size.
   */
  public static final Creator<DriveReportInfo> CREATOR = new Creator<DriveReportInfo>() {
    @Override
    public DriveReportInfo createFromParcel(Parcel in) {
      return new DriveReportInfo(in);
    }

    @Override
    public DriveReportInfo[] newArray(int size) {
      return new DriveReportInfo[size];
    }
  };

  /**
   * Reads must follow the write order in writeToParcel exactly: swapping two readString calls
   * would silently put one trip's id into another field. Each bean is read with its own class
   * loader so its creator can be found.
   */
  public DriveReportInfo(Parcel in)
  {
    currenttripid = in.readString();
    preAddTime = in.readString();
    nextAddTime = in.readString();
    pretripid = in.readString();
    nexttriid = in.readString();
    tripreport = in.readParcelable(TripreportBean.class.getClassLoader());
    tripscore = in.readParcelable(TripscoreBean.class.getClassLoader());
    behavioranalysis = in.readParcelable(BehavioranalysisBean.class.getClassLoader());
  }


  public String getCurrenttripid()
  {
    return currenttripid;
  }

  public String getPreAddTime()
  {
    return preAddTime;
  }

  public String getNextAddTime()
  {
    return nextAddTime;
  }

  public String getPretripid()
  {
    return pretripid;
  }

  public String getNexttriid()
  {
    return nexttriid;
  }

  public TripreportBean getTripreport()
  {
    return tripreport;
  }

  public TripscoreBean getTripscore()
  {
    return tripscore;
  }

  public BehavioranalysisBean getBehavioranalysis()
  {
    return behavioranalysis;
  }

  public void setCurrenttripid(String currenttripid)
  {
    this.currenttripid = currenttripid;
  }

  public void setPreAddTime(String preAddTime)
  {
    this.preAddTime = preAddTime;
  }

  public void setNextAddTime(String nextAddTime)
  {
    this.nextAddTime = nextAddTime;
  }

  public void setPretripid(String pretripid)
  {
    this.pretripid = pretripid;
  }

  public void setNexttriid(String nexttriid)
  {
    this.nexttriid = nexttriid;
  }

  public void setTripreport(TripreportBean tripreport)
  {
    this.tripreport = tripreport;
  }

  public void setTripscore(TripscoreBean tripscore)
  {
    this.tripscore = tripscore;
  }

  public void setBehavioranalysis(BehavioranalysisBean behavioranalysis)
  {
    this.behavioranalysis = behavioranalysis;
  }

  @Override
  public int describeContents()
  {
    // 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(currenttripid);
    dest.writeString(preAddTime);
    dest.writeString(nextAddTime);
    dest.writeString(pretripid);
    dest.writeString(nexttriid);
    dest.writeParcelable(tripreport,flags);
    dest.writeParcelable(tripscore,flags);
    dest.writeParcelable(behavioranalysis,flags);
  }

}
