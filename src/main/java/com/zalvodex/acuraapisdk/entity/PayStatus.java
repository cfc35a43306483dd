/*
 * Carries the payment view of an order: the same out_trade_no, subject, body and trade type as
 * Order, plus the payment status, tool type and amount, behind direct getters and setters. Unlike
 * Order and OrderStatus, it is not Serializable.
 */
package com.zalvodex.acuraapisdk.entity;

/**
 * 支付状态
 *
 */
public class PayStatus {

    private String attach; // 扩展字段
    private String body; // 商品或服务的简单描述
    /**
     * Declared as Object, so whatever value is supplied is stored unchanged. Callers must check
     * its runtime type before casting, or a ClassCastException follows.
     */
    private Object goods_detail; // 全部商品详情
    private String out_trade_no; // 商户订单号
    private int pay_status; // 订单业务系统的支付状态
    private int pay_tool_type; // 支付工具类型
    private String subject; // 商品或服务名称
    /**
     * Also an Object, unlike the String total_amount in Order, so the amount may arrive as a
     * number or as text and must be type-checked before use.
     */
    private Object total_amount; // 金额
    private String trade_type; // 交易类型，JSAPI,NATIVE,APP

    public String getAttach() {
        return attach;
    }

    public String getBody() {
        return body;
    }

    public Object getGoods_detail() {
        return goods_detail;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_tool_type() {
        return pay_tool_type;
    }

    public String getSubject() {
        return subject;
    }

    public Object getTotal_amount() {
        return total_amount;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGoods_detail(Object goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_tool_type(int pay_tool_type) {
        this.pay_tool_type = pay_tool_type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal_amount(Object total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
