package app.ui.update;

import android.app.Activity;

import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;

/**
 * App-level settings and checks run when the app comes back to the foreground.
 */
public class AppSettings {

    /**
     * Dev mode: the foreground login check also runs on the main, splash and guide pages.
     */
    public static boolean isDevMode = false;

    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Same gate as BaseActivity.onCreate: a page that needs the user (isRetrieveUserInfo) while no
     * user is stored sends the user to the login page when toLogin is set.
     */
    public void checkLogin(Activity activity, boolean toLogin) {
        if (activity instanceof BaseActivity && !((BaseActivity<?, ?>) activity).isRetrieveUserInfo()) {
            return;
        }
        if (LoginManager.getInstance().getUserinfo() == null && toLogin) {
            LoginActivity.startLogin(activity);
        }
    }
}
