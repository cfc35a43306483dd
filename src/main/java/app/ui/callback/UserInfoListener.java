/*
 * Single callback that receives the user info once it has loaded.
 */
package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Userinfo;

public interface UserInfoListener {
    void onUserInfoLoaded(Userinfo userInfo);
}
