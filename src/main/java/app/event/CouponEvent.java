package app.event;

/**
 * Posted when a coupon push message arrived.
 */
public class CouponEvent {
}
