/*
 * Starts the chain of a permission request: with stores the activity, and request builds a new
 * PermissionRequest bound to it.
 */
package permission;

import android.app.Activity;

import permission.request.PermissionRequest;

/**
 * Entry point for a runtime permission request: with(activity).request().permission(..).
 */
public class PermissionHelper {

    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * A fresh request on each call, so one request's permissions and actions do not carry into
     * another.
     */
    public PermissionRequest request() {
        return new PermissionRequest(activity);
    }
}
