package app.ui.callback;

import java.util.List;

/**
 * Callback for the avatar change: user info saved and avatar uploaded.
 */
public interface TagListener {
    void onUserInfoSaved();
    void onAvatarUploaded(List<String> fileUrls);
}
