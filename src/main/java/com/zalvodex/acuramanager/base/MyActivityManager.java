/*
 * Keeps one shared reference to the activity that was last resumed, reachable from anywhere
 * through a lazily created singleton.
 */
package com.zalvodex.acuramanager.base;

import android.app.Activity;

/**
 * Holds the activity last resumed (set by ActivityForegroundTracker).
 */
public class MyActivityManager {

    private static MyActivityManager instance;

    private Activity currentActivity;

    /**
     * Created on first call without locking; callers are expected to use it from the main thread.
     */
    public static MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        // Holds a strong reference until it is replaced.
        this.currentActivity = activity;
    }
}
