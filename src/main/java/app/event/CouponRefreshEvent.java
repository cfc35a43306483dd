package app.event;

/**
 * Posted when the user's coupons changed; the coupon screen reloads its lists.
 */
public class CouponRefreshEvent {
}
