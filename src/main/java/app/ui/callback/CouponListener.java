package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Coupon;

import java.util.List;

/**
 * Callback for paged coupon loading, empty result and a coupon marked read.
 */
public interface CouponListener {
    void onCouponsLoaded(int page, int total, List<Coupon> coupons);
    void onCouponsEmpty();
    void onCouponRead(int position);
}
