package app.event;

/**
 * Posted when a maintenance booking was cancelled; order lists and dealer screens reload.
 */
public class CancelEvent {
}
