/*
 * Receives the unread data carried by an UnreadResponse.
 */
package app.push.view;

import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;

public interface UnreadView {
    void showUnread(UnreadResponse.UnreadData unreadData);
}
