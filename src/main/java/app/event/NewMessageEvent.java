package app.event;

/**
 * Posted when a new message arrived; the home page reloads its unread count.
 */
public class NewMessageEvent {
}
