package app.event;

/**
 * Posted when a push message arrived or was read: message lists and unread counts reload.
 */
public class MessageRefreshEvent {
}
