/*
 * Records one service-package renewal order as a serializable bean with no logic. It holds the
 * package id and name, the user id, the total price, the payment mode and state, an invoice choice
 * with an optional Invoice, and the renewal end date.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class RenewChargeOrder implements Serializable {

	private String addTime;

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	/**
	 * Serializing an order with a non-null invoice needs Invoice to be serializable too, or Java
	 * serialization throws NotSerializableException.
	 */
	private Invoice invoice;

	/**
	 * isOpenInvoice, payMode and payState are int codes that read 0 until set. Nothing here ties
	 * isOpenInvoice to whether invoice is null.
	 */
	private int isOpenInvoice;

	private String outTradeNo;

	private int payMode;

	private int payState;
	private String renewalEndDate;

	private String servicePackageId;

	private String servicePackageName;

	/**
	 * totalPrices is kept as a string, so any arithmetic on it needs parsing by the caller.
	 */
	private String totalPrices;
	private String userId;


	public Invoice getInvoice() {
		return invoice;
	}

	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	public int getIsOpenInvoice() {
		return isOpenInvoice;
	}

	public void setIsOpenInvoice(int isOpenInvoice) {
		this.isOpenInvoice = isOpenInvoice;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public int getPayMode() {
		return payMode;
	}

	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	public int getPayState() {
		return payState;
	}

	public void setPayState(int payState) {
		this.payState = payState;
	}

	public String getRenewalEndDate() {
		return renewalEndDate;
	}

	public void setRenewalEndDate(String renewalEndDate) {
		this.renewalEndDate = renewalEndDate;
	}

	public String getServicePackageId() {
		return servicePackageId;
	}

	public void setServicePackageId(String servicePackageId) {
		this.servicePackageId = servicePackageId;
	}

	public String getServicePackageName() {
		return servicePackageName;
	}

	public void setServicePackageName(String servicePackageName) {
		this.servicePackageName = servicePackageName;
	}

	public String getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(String totalPrices) {
		this.totalPrices = totalPrices;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


}
