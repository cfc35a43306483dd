/*
 * Keeps one shared list of open activities so they can all be closed at once. getInstance makes
 * the holder on its first call, and later calls return that same one.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities: BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivities() {
        // The loop runs over a copy, so it stays valid if removeActivity changes the stack
        // meanwhile. Activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
