/*
 * Holds the parameters of one payment order as mutable fields with a getter and setter each:
 * amount, subject and body text, trade number, dealer and service package ids, client IP, start
 * and expiry times, and the URLs for placing and querying the order. It implements no interface
 * and runs no logic; every value is stored and returned as given. Getter and setter names keep the
 * underscores of fields such as out_trade_no, so bean property names match the field names.
 */
package com.zalvodex.acuraapisdk.entity;

public class H5Order {
  private String body;
  private String cancelType;
  private String dealerCode;
  private String endDate;
  private String orderqueryURL;
  private String out_trade_no;
  private String pay_tool_type;
  /**
   * paytype is an int code while pay_tool_type is a String; neither has allowed values defined
   * here, and an unset paytype reads as 0.
   */
  private int paytype;
  private String servicePackageId;
  private String spbill_create_ip;
  private String subject;
  /**
   * Start and expiry are longs with no unit defined here, and nothing checks that expiry comes
   * after start.
   */
  private long time_expire;
  private long time_start;
  /**
   * The amount is text, so no rounding happens in this class; a caller must parse it before any
   * arithmetic.
   */
  private String total_amount;
  private String unifiedorderURL;

  public String getBody() {
    return body;
  }

  public String getCancelType() {
    return cancelType;
  }

  public String getDealerCode() {
    return dealerCode;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getOrderqueryURL() {
    return orderqueryURL;
  }

  public String getOut_trade_no() {
    return out_trade_no;
  }

  public String getPay_tool_type() {
    return pay_tool_type;
  }

  public int getPaytype() {
    return paytype;
  }

  public String getServicePackageId() {
    return servicePackageId;
  }

  public String getSpbill_create_ip() {
    return spbill_create_ip;
  }

  public String getSubject() {
    return subject;
  }

  public long getTime_expire() {
    return time_expire;
  }

  public long getTime_start() {
    return time_start;
  }

  public String getTotal_amount() {
    return total_amount;
  }

  public String getUnifiedorderURL() {
    return unifiedorderURL;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setCancelType(String cancelType) {
    this.cancelType = cancelType;
  }

  public void setDealerCode(String dealerCode) {
    this.dealerCode = dealerCode;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setOrderqueryURL(String orderqueryURL) {
    this.orderqueryURL = orderqueryURL;
  }

  public void setOut_trade_no(String out_trade_no) {
    this.out_trade_no = out_trade_no;
  }

  public void setPay_tool_type(String pay_tool_type) {
    this.pay_tool_type = pay_tool_type;
  }

  public void setPaytype(int paytype) {
    this.paytype = paytype;
  }

  public void setServicePackageId(String servicePackageId) {
    this.servicePackageId = servicePackageId;
  }

  public void setSpbill_create_ip(String spbill_create_ip) {
    this.spbill_create_ip = spbill_create_ip;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setTime_expire(long time_expire) {
    this.time_expire = time_expire;
  }

  public void setTime_start(long time_start) {
    this.time_start = time_start;
  }

  public void setTotal_amount(String total_amount) {
    this.total_amount = total_amount;
  }

  public void setUnifiedorderURL(String unifiedorderURL) {
    this.unifiedorderURL = unifiedorderURL;
  }
}
