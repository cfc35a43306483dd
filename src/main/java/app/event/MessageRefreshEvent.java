package app.event;

/**
 * Posted when a push message arrived or was read: message lists and unread counts reload. It is
 * the home page's NewMessageEvent too, so the home unread count follows.
 */
public class MessageRefreshEvent extends NewMessageEvent {
}
