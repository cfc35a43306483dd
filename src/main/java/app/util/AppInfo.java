package app.util;

import app.api.ApiClient;
import app.api.ServiceManager;

/**
 * What every request header says about this client: the app version (versionName and versionCode,
 * filled by ServiceManager.init), the app key (the package name) and the session held by ApiClient.
 */
public class AppInfo {
    public static String version;
    public static int buildNumber;

    /**
     * Read from ApiClient on every call, not kept in this class.
     */
    public static String getUserId() {
        return ApiClient.getInstance().getUserId();
    }

    public static String getToken() {
        return ApiClient.getInstance().getToken();
    }

    public static String getAppKey() {
        // Needs ServiceManager.appContext to be set before the first request.
        return ServiceManager.appContext.getPackageName();
    }

    public static String getVin() {
        return ApiClient.getInstance().getVin();
    }
}
