package app.util;

import android.content.Context;

/**
 * Login-flow state kept in SpHelper's "sp_data" file: the update time of the last home popup
 * shown, the privacy agreement state and the login mode (2 once the user went through login or
 * saw the security popup).
 */
public class LoginNavigationUtils {

    private static final String KEY_POPUP_UPDATE_TIME = "popupUpdateTime";
    private static final String KEY_PRIVACY_STATE = "privacyState";
    private static final String KEY_LOGIN_MODE = "loginMode";

    /** Privacy state once the user agreed to the security popup. */
    private static final int PRIVACY_AGREED = 2;

    public static Long getPopupUpdateTime(Context context) {
        // The stored value must have the default's type, Long here, or the cast fails.
        return (Long) SpHelper.getPreference(context, KEY_POPUP_UPDATE_TIME, 0L);
    }

    public static void savePopupUpdateTime(Context context, Long updateTime) {
        SpHelper.putPreference(context, KEY_POPUP_UPDATE_TIME, updateTime);
    }

    public static int getPrivacyState(Context context) {
        // Stored as an Integer; a value saved under another type fails the cast.
        return (Integer) SpHelper.getPreference(context, KEY_PRIVACY_STATE, 0);
    }

    public static void setPrivacyState(Context context, int state) {
        SpHelper.putPreference(context, KEY_PRIVACY_STATE, state);
    }

    /**
     * Agreeing sets both the privacy state and the login mode.
     */
    public static void onSecurityAgreed(Context context) {
        setPrivacyState(context, PRIVACY_AGREED);
        setLoginMode(context, 2);
    }

    public static int getLoginMode(Context context) {
        return (Integer) SpHelper.getPreference(context, KEY_LOGIN_MODE, 0);
    }

    public static void setLoginMode(Context context, int mode) {
        SpHelper.putPreference(context, KEY_LOGIN_MODE, mode);
    }
}
