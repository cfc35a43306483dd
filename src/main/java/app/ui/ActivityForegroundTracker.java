/*
 * Counts started activities across the whole application to tell when the app moves between
 * foreground and background, and reports each change to one listener. register stores the listener
 * and then hooks lifecycleCallbacks into the Application. The callbacks share the count field,
 * which rises in onActivityStarted and falls in onActivityStopped. The step from 0 to 1 may first
 * run a login check and then calls onForeground, unless one of the guarded entry screens returns
 * early. The step from 1 to 0 calls onBack, and every resumed activity is recorded as the current
 * one in MyActivityManager.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zalvodex.acuramanager.base.MyActivityManager;
import com.zalvodex.acuramanager.page.common.GuideActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.SplashActivity;

import app.ui.update.AppSettings;
import app.util.AppUtils;

public class ActivityForegroundTracker {

    /**
     * Read on every start and stop; while it is null neither notification fires, but count keeps
     * changing.
     */
    public ForegroundListener      listener;
    /**
     * The listener is stored before the callbacks are registered, so the very first callback
     * already sees it.
     */
    public void register(Application mApplication, ForegroundListener listener) {
        this.listener = listener;
        mApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public interface ForegroundListener {
        void onForeground();

        void onBack();
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // 已启动的Activity数量
        public int count = 0;

        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
            MyActivityManager.getInstance().setCurrentActivity(activity);
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Incremented before the check, so only the first start after every activity has
            // stopped sees count equal 1. Starting a second activity while one is visible takes it
            // to 2 and reports nothing.
            count++;
            if (count == 1 && listener != null) {
                // The dev-mode guards and the login check apply only when the started activity is
                // the top one; otherwise onForeground is reported directly.
                if(AppUtils.isTopActivity(activity.getApplicationContext(), activity.getClass())) {
                    String currClassName = activity.getClass().getName();
                    // Outside dev mode, a return to MainActivity, SplashActivity or GuideActivity
                    // leaves before onForeground, so no foreground event is reported. count has
                    // still been incremented, so the matching stop keeps it balanced.
                    if(!AppSettings.isDevMode) {
                        if(MainActivity.class.getName().equals(currClassName)) {
                            return;
                        }
                        if (SplashActivity.class.getName().equals(currClassName) || GuideActivity.class.getName().equals(currClassName)) {
                            return;
                        }
                    }
                    // Only RxAppCompatActivity screens get the login check, and they receive the
                    // activity itself.
                    if(activity instanceof RxAppCompatActivity) {
                        AppSettings.getInstance().checkLogin(activity, true);
                    }
                }
                listener.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Android starts the next activity before stopping the previous one, so switching
            // screens goes 1, 2, 1 and never reaches 0 here. Only leaving every screen triggers
            // onBack.
            count--;
            if (count == 0 && listener != null) {
                listener.onBack();
            }
        }
    };
}
