package app.event;

/**
 * Posted when a DismissableDialog stops.
 */
public class DialogStoppedEvent {
}
