/*
 * Wraps PermissionManager for three permission groups with fixed request codes: 1 for location, 2
 * for phone calls and 3 for storage. Each method sets the callback before it requests, because the
 * manager may call it at once. The Activity must pass results to onPermissionResult with the same
 * code.
 */
package app.util;

import android.app.Activity;

import com.zalvodex.acuramanager.R;

import map.marker.LocationListener;

public class PermissionRequester {
    public static void requestCallPhonePermission(Activity activity, PermissionManager.PermissionCallback listCallback){
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(listCallback);
        permissionManager.requestWithCallback(activity, PermissionManager.callPhonePermissions, 2);
    }

    public static void requestStoragePermission(Activity activity, PermissionManager.PermissionCallback listCallback){
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(listCallback);
        permissionManager.requestWithCallback(activity, PermissionManager.storagePermissions, 3);
    }

    /**
     * Once permission is granted, location starts through LocationHelper with the given listener;
     * a denial shows this toast instead of the default one.
     */
    public static void requestLocationPermission(final Activity activity, final LocationListener listener){
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                LocationHelper.startLocation(activity, listener);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                ToastUtils.show(activity, activity.getString(R.string.error_permission_denied_required_function_can_not_be_used));
            }
        });
        permissionManager.requestWithCallback(activity, PermissionManager.locationPermissions, 1);
    }
}
