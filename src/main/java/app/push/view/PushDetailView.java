/*
 * Shows the details of a single push message.
 */
package app.push.view;

import com.zalvodex.acuraapisdk.entity.PushMsg;

public interface PushDetailView {
    void showPushDetail(PushMsg msg);
}
