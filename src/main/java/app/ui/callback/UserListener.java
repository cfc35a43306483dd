package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Userinfo;

/**
 * Callback for the service phone, updated user info and saved user info.
 */
public interface UserListener {
    void onServicePhoneLoaded(String phone);
    void onUserUpdated(Userinfo userInfo);
    void onUserInfoSaved();
}
