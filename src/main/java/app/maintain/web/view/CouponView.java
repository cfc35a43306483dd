/*
 * Callbacks a screen implements to receive a coupon list, an empty state, or a message.
 */
package app.maintain.web.view;

import com.zalvodex.acuraapisdk.entity.MaintainCoupon;

import java.util.List;

public interface CouponView {
    void showCouponList(List<MaintainCoupon> lis);
    void showEmpty();
    void showMessage(String msg);
}
