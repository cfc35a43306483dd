package com.app.manager.util;

import android.app.Activity;
import android.content.Intent;

import com.zalvodex.acuramanager.page.user.RelationUserInfoActivity;

/**
 * Opens the user's own information screens.
 */
public class UserInfoUtils {

    /**
     * Opens the personal information screen, where the user changes the stored profile.
     */
    public static void openUserInfoChange(Activity activity) {
        // Started from the given activity without a new-task flag, so the screen opens on that
        // activity's task.
        activity.startActivity(new Intent(activity, RelationUserInfoActivity.class));
    }
}
