/*
 * Pairs a receipt URL with a receipt value, both strings, in a mutable holder with no checks.
 */
package com.zalvodex.acuraapisdk.entity;

public class ElectronicReceipt {
  private String ReceiptUrl;
  private String ReceiptValue;

  public String getReceiptUrl() {
    return ReceiptUrl;
  }

  public String getReceiptValue() {
    return ReceiptValue;
  }

  /**
   * The capitalized field name differs from the parameter by case, so no this. is needed here.
   */
  public void setReceiptUrl(String receiptUrl) {
    ReceiptUrl = receiptUrl;
  }

  public void setReceiptValue(String receiptValue) {
    ReceiptValue = receiptValue;
  }
}
