/*
 * Holds one coupon code; the setter is named setCouponCodee, while the getter is getCouponCode.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class MaintainItemDetailDTO {

	private String couponCode;
	public MaintainItemDetailDTO(String couponCode) {
		this.couponCode = couponCode;
	}
	public String getCouponCode() {
		return couponCode;
	}
	public void setCouponCodee(String couponCode) {
		this.couponCode = couponCode;
	}
}
