package app.event;

/**
 * Posted after a renewal by code succeeded: the coupon screen's CouponRefreshEvent.
 */
public class CouponPaidEvent extends CouponRefreshEvent {
}
