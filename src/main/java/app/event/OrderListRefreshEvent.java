package app.event;

/**
 * Posted when an order list has loaded its first page.
 */
public class OrderListRefreshEvent {
}
