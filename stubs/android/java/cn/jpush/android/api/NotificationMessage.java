// Stand-in for the JPush client SDK (not served by any registry): a notification shown or opened.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as JSON text. */
    public String notificationExtras;
}
