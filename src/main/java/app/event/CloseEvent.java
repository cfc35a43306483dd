package app.event;

/**
 * Posted when the page opened from the pop-up dialog closes.
 */
public class CloseEvent {
}
