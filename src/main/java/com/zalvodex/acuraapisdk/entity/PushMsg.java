/*
 * Holds one push message as a plain mutable bean: top-level text fields and codes, plus two nested
 * detail objects. One is an ExtDateBean of location and link data, the other a MultimediasBean
 * whose three lists hold MediaBean entries. Every type here implements Serializable, so a whole
 * message, nested objects included, can go through Java serialization as long as the lists given
 * to MultimediasBean are of a serializable list type. Getters return the stored references
 * directly, so a caller that changes a returned list or nested bean changes this message too.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;
import java.util.List;

public class PushMsg implements Serializable {

	/**
	 * Time values here are kept as strings as received; nothing in this class parses or checks
	 * their format.
	 */
	private String addTime;
	private ExtDateBean extDate;
	private String msgCategory;
	private String msgContent;
	private String msgDescription;
	private String msgId;
	private String msgTitle;
	private String msgType;
	private String msgTypeCode;
	/**
	 * Stays null until setMultimedias is called, so callers should check it before reading its
	 * lists.
	 */
	private MultimediasBean multimedias;
	private String picUrl;
	private String remark;
	/**
	 * An int, so it reads 0 until set, with no separate state for a value that was never given.
	 */
	private int status;
	private String url;

	/**
	 * A boolean kept beside the message data; it starts false and changes only through setChecked.
	 */
	private boolean checked;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public ExtDateBean getExtDate() {
		return extDate;
	}

	public void setExtDate(ExtDateBean extDate) {
		this.extDate = extDate;
	}

	public String getMsgCategory() {
		return msgCategory;
	}

	public void setMsgCategory(String msgCategory) {
		this.msgCategory = msgCategory;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getMsgDescription() {
		return msgDescription;
	}

	public void setMsgDescription(String msgDescription) {
		this.msgDescription = msgDescription;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgTypeCode() {
		return msgTypeCode;
	}

	public void setMsgTypeCode(String msgTypeCode) {
		this.msgTypeCode = msgTypeCode;
	}

	public MultimediasBean getMultimedias() {
		return multimedias;
	}

	public void setMultimedias(MultimediasBean multimedias) {
		this.multimedias = multimedias;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Static nested class, so an instance holds no reference to an enclosing PushMsg and can be
	 * created and serialized on its own.
	 */
	public static class ExtDateBean implements Serializable {

		private String address;
		private String dealerName;
		private String h5UrlType;
		private String images;
		/**
		 * Latitude and longitude are strings here; a caller needing numbers must parse them and
		 * handle null or malformed text itself.
		 */
		private String lat;
		private String linkUrl;
		private String lon;
		private String onetoone;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getDealerName() {
			return dealerName;
		}

		public void setDealerName(String dealerName) {
			this.dealerName = dealerName;
		}

		public String getH5UrlType() {
			return h5UrlType;
		}

		public void setH5UrlType(String h5UrlType) {
			this.h5UrlType = h5UrlType;
		}

		public String getImages() {
			return images;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public String getLat() {
			return lat;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public String getLinkUrl() {
			return linkUrl;
		}

		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}

		public String getLon() {
			return lon;
		}

		public void setLon(String lon) {
			this.lon = lon;
		}

		public String getOnetoone() {
			return onetoone;
		}

		public void setOnetoone(String onetoone) {
			this.onetoone = onetoone;
		}
	}

	/**
	 * Static nested holder of media details; its three lists start null and are stored by
	 * reference when set.
	 */
	public static class MultimediasBean implements Serializable {

		private String address;
		/**
		 * Each list is assigned as given, so a null list and an empty list are distinct states
		 * callers must tell apart.
		 */
		private List<MediaBean> back;
		private List<MediaBean> front;
		private List<MediaBean> inner;
		private String latitude;
		private String location;
		private String longitude;
		private String name;
		private String sourceTime;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public List<MediaBean> getBack() {
			return back;
		}

		public void setBack(List<MediaBean> back) {
			this.back = back;
		}

		public List<MediaBean> getFront() {
			return front;
		}

		public void setFront(List<MediaBean> front) {
			this.front = front;
		}

		public List<MediaBean> getInner() {
			return inner;
		}

		public void setInner(List<MediaBean> inner) {
			this.inner = inner;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getLocation() {
			return location;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getSourceTime() {
			return sourceTime;
		}

		public void setSourceTime(String sourceTime) {
			this.sourceTime = sourceTime;
		}

	}

	/**
	 * One media item: a download address and a file type string, both plain text.
	 */
	public static class MediaBean implements Serializable {

		private String downloadurl;
		private String filetype;

		public MediaBean() {
		}

		/**
		 * Sets both fields at once; the no-argument constructor leaves both null for filling
		 * through the setters.
		 */
		public MediaBean(String downloadurl, String filetype) {
			this.downloadurl = downloadurl;
			this.filetype = filetype;
		}

		public String getDownloadurl() {
			return downloadurl;
		}

		public void setDownloadurl(String downloadurl) {
			this.downloadurl = downloadurl;
		}

		public String getFiletype() {
			return filetype;
		}

		public void setFiletype(String filetype) {
			this.filetype = filetype;
		}
	}
}
