package app.event;

/**
 * Posted when a deposit order's sign or pay state may have changed; the order list reloads.
 */
public class RefreshEvent2 {
}
