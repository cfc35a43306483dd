/*
 * Holds the details of one invoice request, namely title type and text, recipient, phone, delivery
 * area and address, tax file number, bank and account, the order number and the invoice id, as
 * mutable fields with plain accessors. It implements Serializable so it can go through Java object
 * serialization, and no method validates a value.
 */
package com.zalvodex.acuraapisdk.entity;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * The annotation only silences Android lint's ParcelCreator check; it has no effect at run time.
 */
@SuppressLint("ParcelCreator") public class Invoice implements Serializable {

    /**
     * 发票抬头
     */
    private int title = 1;

    /**
     * 抬头内容
     */
    private String titleText;
    /**
     * 收件人
     */
    private String recipient;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 收件地区
     */
    private String area;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 纳税文件号
     */
    private String taxFileNo;
    /**
     * 开户银行
     */
    private String bank;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 订单号
     */
    private String outTradeNo;
    /**
     * 发票id
     */
    private String invoiceId;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getTaxFileNo() {
        return taxFileNo;
    }

    public int getTitle() {
        return title;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setTaxFileNo(String taxFileNo) {
        this.taxFileNo = taxFileNo;
    }

    /**
     * Any int is accepted; nothing restricts the title to particular values.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
