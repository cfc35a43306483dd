package app.event;

/**
 * Posted after a maintenance booking was submitted, so order screens can reload.
 */
public class OrderRefreshEvent {
}
