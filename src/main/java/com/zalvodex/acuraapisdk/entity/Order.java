/*
 * Holds a service package order as it is assembled for payment: merchant and OEM ids, the trade
 * number, amount, description, time window, client IP, VIN, dealer and region, plus the current
 * OrderStatus. Field names mix snake_case and camelCase as they stand. Each getter and setter
 * copies its field directly without validation. The order number in out_trade_no also appears in
 * OrderStatus and PayStatus.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * 套餐订单
 *
 */
public class Order implements Serializable {

    /**
     * Fixing serialVersionUID at 1 keeps the serialized form's id stable across compatible edits.
     * Changing it makes earlier serialized Order instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String attach;
    private String body;
    private String dealerCode;
    private String endDate;
    /**
     * goods_detail and sub_orders are plain strings, so any structured detail inside them is
     * carried as text and not parsed here.
     */
    private String goods_detail;
    private String mch_id;
    private String oem_id;
    /**
     * A nested OrderStatus object, itself Serializable, so serializing an Order writes the status
     * along with it; null is allowed and stays null.
     */
    private OrderStatus order_status;
    private String out_trade_no;
    /**
     * An int that defaults to 0 when unset; the setter does not check it against any set of tool
     * codes.
     */
    private int pay_tool_type;
    private String prepay_id;
    private String region;
    private String servicePackageId;
    private String spbill_create_ip;
    private String sub_orders;
    private String subject;
    private String tariff;
    private String thrid_sign;
    /**
     * time_start, time_expire and endDate are strings whose format nothing here checks or parses.
     */
    private String time_expire;
    private String time_start;
    /**
     * The amount is text rather than a number, so its precision and unit are whatever the caller
     * puts in; PayStatus holds the same-named value as an Object.
     */
    private String total_amount;
    private String trade_type;
    private String vin;

    public String getAttach() {
        return attach;
    }

    public String getBody() {
        return body;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getOem_id() {
        return oem_id;
    }

    public OrderStatus getOrder_status() {
        return order_status;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getPay_tool_type() {
        return pay_tool_type;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getRegion() {
        return region;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public String getSub_orders() {
        return sub_orders;
    }

    public String getSubject() {
        return subject;
    }

    public String getTariff() {
        return tariff;
    }

    public String getThrid_sign() {
        return thrid_sign;
    }

    public String getTime_expire() {
        return time_expire;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getVin() {
        return vin;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setOem_id(String oem_id) {
        this.oem_id = oem_id;
    }

    public void setOrder_status(OrderStatus order_status) {
        this.order_status = order_status;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_tool_type(int pay_tool_type) {
        this.pay_tool_type = pay_tool_type;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
    }

    public void setSub_orders(String sub_orders) {
        this.sub_orders = sub_orders;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public void setThrid_sign(String thrid_sign) {
        this.thrid_sign = thrid_sign;
    }

    public void setTime_expire(String time_expire) {
        this.time_expire = time_expire;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
