package app.event;

/**
 * Posted after a renewal by code succeeded.
 */
public class CouponPaidEvent {
}
