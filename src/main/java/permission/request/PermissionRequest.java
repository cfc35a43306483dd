/*
 * Collects the permissions and the two result actions through chained setters, then start passes
 * them to the shared PermissionManager. It first registers a callback that forwards the outcome to
 * the matching action, then asks for the permissions under one fixed request code. The callback
 * reads the fields only when the result arrives.
 */
package permission.request;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import app.util.PermissionManager;

/**
 * One runtime permission request, run through PermissionManager (the activity passes the result
 * to PermissionManager.onPermissionResult).
 */
public class PermissionRequest {

    /**
     * The same code is used for every request, and both callbacks ignore the code they receive.
     */
    private static final int REQUEST_CODE = 300;

    /**
     * Called with the permissions of the request.
     */
    public interface Action {
        void onAction(List<String> permissions);
    }

    private final Activity activity;
    /**
     * Empty by default, so calling start without permission(..) asks for no permission.
     */
    private String[] permissions = new String[0];
    private Action grantedAction;
    private Action deniedAction;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action action) {
        this.grantedAction = action;
        return this;
    }

    public PermissionRequest onDenied(Action action) {
        this.deniedAction = action;
        return this;
    }

    public void start() {
        PermissionManager manager = PermissionManager.getInstance();
        manager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                if (grantedAction != null) {
                    // Both actions get the whole requested list, not only the permissions that
                    // were granted or denied.
                    grantedAction.onAction(Arrays.asList(permissions));
                }
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                if (deniedAction != null) {
                    deniedAction.onAction(Arrays.asList(permissions));
                }
            }
        });
        manager.requestWithCallback(activity, permissions, REQUEST_CODE);
    }
}
