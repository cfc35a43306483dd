/*
 * Runs Android runtime permission requests through a shared instance that holds one plain callback
 * and one list callback. A caller sets a callback and then requests. Permissions that still need a
 * prompt are filtered out, and if none remain the callback runs at once; otherwise the system
 * dialog is shown and the Activity must forward its result to onPermissionResult or
 * onListPermissionResult. Each path clears its callback when done, and once both are empty the
 * shared instance is dropped, so the next getInstance builds a fresh one.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;


public class PermissionManager {

    /**
     * Used by the default denial toast in PermissionCallback, so it must be set through
     * setAppContext before that toast can show.
     */
    public static Context appContext;

    public static PermissionManager instance;

    public static String[] callPhonePermissions = {
            Manifest.permission.CALL_PHONE
    };

    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] mapPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public static String[] readStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        PermissionManager.appContext = appContext;
    }

    /**
     * Created lazily without locking; clearCallback and clearListCallback reset it to null.
     */
    public static PermissionManager getInstance(){
        if(instance == null){
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * 请求权限，无需请求时直接回调 callback
     */
    public final void requestPermissions(Activity activity, String[] permissions, int requestCode){
        // The callback must already be set, because when nothing needs requesting it is called
        // synchronously here, and a null callback throws NullPointerException.
        List<String> list = filterDeniedPermissions(activity, permissions);
        if(list != null && list.size() > 0){
            String[] permissionNeedToRequest = list.toArray(new String[list.size()]);
            ActivityCompat.requestPermissions(activity, permissionNeedToRequest, requestCode);
        }else{
            //不需要执行请求操作时直接回调
            callback.onPermissionGranted(requestCode);
            //权限请求处理完成后，丢弃Callback实例，等待下次使用
            clearCallback();
        }
    }

    /**
     * 请求权限，无需请求时直接回调 listCallback
     */
    public final void requestPermissionsWithListCallback(Activity activity, String[] permissions, int requestCode){
        List<String> list = filterDeniedPermissions(activity, permissions);
        if(list != null && list.size() > 0){
            String[] permissionNeedToRequest = list.toArray(new String[list.size()]);
            ActivityCompat.requestPermissions(activity, permissionNeedToRequest, requestCode);
        }else{
            //不需要执行请求操作时直接回调
            listCallback.onPermissionGranted(requestCode);
            //权限请求处理完成后，丢弃Callback实例，等待下次使用
            clearListCallback();
        }
    }

    /**
     * The instance is dropped only when the list callback is also empty, so a pending list request
     * keeps the same object.
     */
    public final void clearCallback(){
        callback = null;
        if(listCallback == null){
            instance = null;
        }
    }

    public final void clearListCallback(){
        listCallback = null;
        if(callback == null){
            instance = null;
        }
    }

    /**
     * 过滤掉已授权的权限，返回为被拒绝的权限组
     */
    public final List<String> filterDeniedPermissions(Activity activity, String[] permissions) {
        // Keeps a permission when it is not granted or when the system says a rationale should be
        // shown. The result is never null and is empty when every permission is granted and needs
        // no rationale.
        List<String> list = new ArrayList<String>();
        for (String per : permissions) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(activity, per);
            boolean check = ActivityCompat.shouldShowRequestPermissionRationale(activity, per);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED || check) {
                list.add(per);
            }
        }
        return list;
    }


    /**
     * The default grant handler throws, so a subclass must override onPermissionGranted; the
     * default denial shows a toast using appContext.
     */
    public static class PermissionCallback{
        public void onPermissionGranted(int requestCode){
            throw new NullPointerException();
        }
        public void onPermissionDenied(int requestCode){
            ToastUtils.show(getAppContext(), "所需权限被拒绝，请前往设置开启权限");
        }
    }

    public PermissionListCallback listCallback;

    public PermissionCallback callback;

    /**
     * 被拒绝时回调被拒绝的权限列表
     */
    public static abstract class PermissionListCallback extends PermissionCallback {
        /**
         * On the list path, denials arrive here with the denied names instead of through
         * onPermissionDenied.
         */
        public abstract void onListPermissionsDenied(int requestCode, List<String> deniedList);
    }

    public void onListPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results mean the request was cancelled: the callback waits for the next result.
        if(grantResults.length == 0) return;
        // permissions and grantResults are index-aligned. Requesting [COARSE, FINE] with results
        // [GRANTED, DENIED] yields [FINE], and any single denial counts as a denial of the whole
        // request.
        List<String> deniedPermissions = new ArrayList<String>();
        for(int i=0; i<grantResults.length; i++){
            int grantResult = grantResults[i];
            if(grantResult != PackageManager.PERMISSION_GRANTED){
                String permission = permissions[i];
                deniedPermissions.add(permission);
            }
        }

        if(deniedPermissions.size() > 0){
            if(listCallback != null){
                listCallback.onListPermissionsDenied(requestCode, deniedPermissions);
            }
        }else{
            if(listCallback != null){
                listCallback.onPermissionGranted(requestCode);
            }
        }

        // Cleared whatever the outcome, so each callback serves one request.
        clearListCallback();
    }

    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // Works like the list version but reports only the request code; an empty result leaves
        // the callback in place.
        if(grantResults.length == 0) return;
        List<String> deniedPermissions = new ArrayList<String>();
        for(int i=0; i<grantResults.length; i++){
            int grantResult = grantResults[i];
            if(grantResult != PackageManager.PERMISSION_GRANTED){
                String permission = permissions[i];
                deniedPermissions.add(permission);
            }
        }

        if(deniedPermissions.size() > 0){
            if(callback != null){
                callback.onPermissionDenied(requestCode);
            }
        }else{
            if(callback != null){
                callback.onPermissionGranted(requestCode);
            }
        }

        clearCallback();
    }

    public PermissionManager requestWithListCallback(Activity activity, String[] permissions, int requestCode){
        requestPermissionsWithListCallback(activity, permissions, requestCode);
        return this;
    }

    /**
     * 请求权限,带有返回结果
     */
    public PermissionManager requestWithCallback(Activity activity, String[] permissions, int requestCode) {
        // Returns this for chaining. Set the callback first, since it may be called before this
        // returns.
        requestPermissions(activity, permissions, requestCode);
        return this;
    }

    /**
     * Replaces any earlier list callback without notifying it.
     */
    public PermissionManager setListCallback(@NonNull PermissionListCallback listCallback){
        this.listCallback = listCallback;
        return this;
    }

    public PermissionManager setCallback(@NonNull PermissionCallback callback) {
        this.callback = callback;
        return this;
    }
}
