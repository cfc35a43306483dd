package app.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * App-wide helpers: device and channel ids, version, task state, restart, asset files.
 */
public class AppUtils {

    /** getAppStatus: one of our activities is in front. */
    private static final int STATUS_FOREGROUND = 1;
    /** getAppStatus: our task exists but another app is in front. */
    private static final int STATUS_BACKGROUND = 2;
    /** getAppStatus: no task of ours is running. */
    private static final int STATUS_NOT_RUNNING = 3;

    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static String getDeviceId(Context context) {
        // On Android 8 and later this value differs per signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, or "" when the manifest has none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // No meta-data or no such key gives ""; a numeric value comes back as its text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * versionName of the installed package.
     */
    public static String getAppVersion(Context context) {
        try {
            // Gives "" when the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the top activity of the front task is the given class.
     */
    public static boolean isTopActivity(Context context, Class<?> clazz) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 5 on, getRunningTasks lists only this app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        return clazz.getName().equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * STATUS_FOREGROUND, STATUS_BACKGROUND or STATUS_NOT_RUNNING.
     */
    public static int getAppStatus(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 20 tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(20);
        if (tasks == null || tasks.isEmpty()) {
            return STATUS_NOT_RUNNING;
        }
        String packageName = context.getPackageName();
        ComponentName top = tasks.get(0).topActivity;
        // Foreground only when the front task's top activity belongs to this package.
        if (top != null && packageName.equals(top.getPackageName())) {
            return STATUS_FOREGROUND;
        }
        // Any listed task based in this package means the app is in the background.
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return STATUS_BACKGROUND;
            }
        }
        return STATUS_NOT_RUNNING;
    }

    /**
     * Starts the activity of that class name in a new task.
     */
    public static void launchActivity(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        // NEW_TASK lets a non-activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Schedules the activity of that class name to start in a fresh task one second from now, so
     * the caller can kill the current process.
     */
    public static void restartApp(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        // CLEAR_TASK drops the old task's activities, so the restart begins with this activity
        // alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with ONE_SHOT: the intent fires once. FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device; the start waits until the device is awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
    }

    /**
     * Text of a file in src/main/assets, or null when it cannot be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The file is decoded as UTF-8.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Demo-mode text resources. */
    public static String getTextResourcesJson(Context context) {
        return readAssetFile(context, "text_resources.json");
    }

    /** Demo-mode city list. */
    public static String getCityListJson(Context context) {
        return readAssetFile(context, "city_list.json");
    }

    /** Demo-mode activity list. */
    public static String getActivityJson(Context context) {
        return readAssetFile(context, "activity.json");
    }

    public static class AppInstallChecker {

        /**
         * On Android 11 and later, a package that is not visible to this app reads as not
         * installed.
         */
        public static boolean isAppInstalled(Context context, String packageName) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * The app's own storage folder (external files dir, or the internal one when there is no
     * external storage).
     */
    public static class FileStorage {

        public static File getRootDir(Context context) {
            // Null when shared storage is unavailable; getFilesDir is used instead.
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir;
        }

        public static String getRootPath(Context context) {
            return getRootDir(context).getAbsolutePath();
        }
    }
}
