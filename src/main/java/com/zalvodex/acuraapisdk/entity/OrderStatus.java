/*
 * Snapshot of a package order's state for one out_trade_no: a business status code, a separate
 * payment status code, a text description and the update time, each with a direct getter and
 * setter.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

/**
 * 套餐订单状态
 *
 */
public class OrderStatus implements Serializable {
    /**
     * order_status and pay_status are independent ints, both 0 when unset, and neither setter
     * limits the codes it accepts.
     */
    private int order_status; // 业务状态
    private String out_trade_no; // 商户订单号
    private int pay_status; // 支付状态
    private String status_desc; // 状态描述
    private String update_time; // 状态更新时间

    public int getOrder_status() {
        return order_status;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
