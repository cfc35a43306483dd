package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Userinfo;

/**
 * Callback for user messages, updated user info and logout.
 */
public interface UserListener {
    void onMessage(String msg);
    void onUserUpdated(Userinfo userInfo);
    void onLogout();
}
