/*
 * Describes one rearview mirror device record and maps it to the LiteOrm table named
 * rearviewmirror, one row per instance. The class is plain data: getters and setters over device
 * identifiers, binding dates and states, dealer details and a vehicle identifier.
 */
package com.zalvodex.acuraapisdk.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("rearviewmirror")
public class RearviewMirror {

	/**
	 * BY_MYSELF means LiteOrm does not generate this key, so mirrorid must be set by the caller
	 * before the record is saved.
	 */
	@PrimaryKey(value = AssignType.BY_MYSELF)
	private String mirrorid;

	private String addtime;

	private String bindsimdate;

	/**
	 * bindstate and servicestate are int codes that default to 0; their meanings are not defined
	 * in this class.
	 */
	private int bindstate;

	private String bindvehicledate;

	private String deadline;

	private String dealercode;

	private String dealername;

	private String imei;

	private String phone;

	private int servicestate;

	private String sn;

	private String updatetime;

	private String vin;

	/**
	 * Leaves every field at its default, strings null and ints 0, so the object can be filled
	 * through the setters.
	 */
	public RearviewMirror() {
	}

	/**
	 * Sets only sn and vin; mirrorid stays null, so setMirrorid is still needed before this
	 * instance can be stored under its key.
	 */
	public RearviewMirror(String sn, String vin) {
		this.sn = sn;
		this.vin = vin;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getBindsimdate() {
		return bindsimdate;
	}

	public int getBindstate() {
		return bindstate;
	}

	public String getBindvehicledate() {
		return bindvehicledate;
	}

	public String getDeadline() {
		return deadline;
	}

	public String getDealercode() {
		return dealercode;
	}

	public String getDealername() {
		return dealername;
	}

	public String getImei() {
		return imei;
	}

	public String getMirrorid() {
		return mirrorid;
	}

	public String getPhone() {
		return phone;
	}

	public int getServicestate() {
		return servicestate;
	}

	public String getSn() {
		return sn;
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

	public void setBindsimdate(String bindsimdate) {
		this.bindsimdate = bindsimdate;
	}

	public void setBindstate(int bindstate) {
		this.bindstate = bindstate;
	}

	public void setBindvehicledate(String bindvehicledate) {
		this.bindvehicledate = bindvehicledate;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setDealercode(String dealercode) {
		this.dealercode = dealercode;
	}

	public void setDealername(String dealername) {
		this.dealername = dealername;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMirrorid(String mirrorid) {
		this.mirrorid = mirrorid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setServicestate(int servicestate) {
		this.servicestate = servicestate;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}
}
