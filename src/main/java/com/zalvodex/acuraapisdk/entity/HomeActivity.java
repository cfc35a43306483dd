/*
 * Holds one home page activity entry, with title, description, HTML body, picture and link URLs,
 * the dealer that owns it and its time window, as mutable fields with plain accessors. It
 * implements Serializable so it can go through Java object serialization, and no method checks or
 * derives a value.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/** 首页活动 */
public class HomeActivity implements Serializable {

  private String activityUrl;
  private String addtime;
  private String dealerid;
  private String desc;
  /**
   * Start, end, add and update times are strings, so nothing here checks that endtime comes after
   * starttime; comparing them needs parsing.
   */
  private String endtime;
  private String htmltext;
  private String linkurl;
  private String messageid;
  private String messagetitle;
  private String picurl;
  private String starttime;
  /**
   * Defaults to 0 when never set; no status values are defined in this class.
   */
  private int status;
  private String updatetime;
  /**
   * An int with no unit defined here; it is stored as given and not compared against starttime or
   * endtime.
   */
  private int validlong;

  public String getActivityUrl() {
    return activityUrl;
  }

  public String getAddtime() {
    return addtime;
  }

  public String getDealerid() {
    return dealerid;
  }

  public String getDesc() {
    return desc;
  }

  public String getEndtime() {
    return endtime;
  }

  public String getHtmltext() {
    return htmltext;
  }

  public String getLinkurl() {
    return linkurl;
  }

  public String getMessageid() {
    return messageid;
  }

  public String getMessagetitle() {
    return messagetitle;
  }

  public String getPicurl() {
    return picurl;
  }

  public String getStarttime() {
    return starttime;
  }

  public int getStatus() {
    return status;
  }

  public String getUpdatetime() {
    return updatetime;
  }

  public int getValidlong() {
    return validlong;
  }

  public void setActivityUrl(String activityUrl) {
    this.activityUrl = activityUrl;
  }

  public void setAddtime(String addtime) {
    this.addtime = addtime;
  }

  public void setDealerid(String dealerid) {
    this.dealerid = dealerid;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setEndtime(String endtime) {
    this.endtime = endtime;
  }

  public void setHtmltext(String htmltext) {
    this.htmltext = htmltext;
  }

  public void setLinkurl(String linkurl) {
    this.linkurl = linkurl;
  }

  public void setMessageid(String messageid) {
    this.messageid = messageid;
  }

  public void setMessagetitle(String messagetitle) {
    this.messagetitle = messagetitle;
  }

  public void setPicurl(String picurl) {
    this.picurl = picurl;
  }

  public void setStarttime(String starttime) {
    this.starttime = starttime;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUpdatetime(String updatetime) {
    this.updatetime = updatetime;
  }

  public void setValidlong(int validlong) {
    this.validlong = validlong;
  }
}
