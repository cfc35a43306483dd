package app.event;

/**
 * Posted when a coupon push message arrived: the coupon screen's CouponRefreshEvent.
 */
public class CouponEvent extends CouponRefreshEvent {
}
