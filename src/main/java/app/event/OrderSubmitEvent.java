package app.event;

/**
 * Posted when a maintenance booking was submitted.
 */
public class OrderSubmitEvent {
}
