package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;

import app.event.DvrEvent;

/**
 * The DVR entry: the dash cam is reached through the DVR app (com.titletech.acuradvr), which
 * talks to the camera over its Wi-Fi. Neither the app nor the camera is here, so the connection
 * is a plain flag: connecting opens the DVR app and marks the DVR connected, disconnecting clears
 * the mark; either posts DvrEvent. The home and car-life badges show it.
 */
public class DvrConnectionUtils {

    public static final String DVR_PACKAGE = "com.titletech.acuradvr";

    public static boolean connected;

    /**
     * Called when the DVR splash opens (the DVR app is not installed yet): no connection is
     * held.
     */
    public static void prepare(Context context) {
        // Only resets the flag; context is not used.
        connected = false;
    }

    public static boolean isDvrConnected(Context context) {
        return connected;
    }

    /**
     * A connection is up and the DVR app that holds it is installed.
     */
    public static boolean isDvrAvailable(Context context) {
        // Both must hold: the flag alone is not enough once the DVR app is gone.
        return connected && AppUtils.AppInstallChecker.isAppInstalled(context, DVR_PACKAGE);
    }

    public static void connectDvr(Context context) {
        // The flag is set even when the DVR app is not installed and nothing opens.
        launchDvrApp(context);
        connected = true;
        // Posted on every call, even when the DVR was already marked connected.
        EventBus.getDefault().post(new DvrEvent());
    }

    public static void disconnectDvr(Context context) {
        connected = false;
        EventBus.getDefault().post(new DvrEvent());
    }

    /**
     * Opens the DVR app when it is installed.
     */
    public static void launchDvrApp(Context context) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(DVR_PACKAGE);
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the DVR app's page in the app market to download it.
     */
    public static void downloadDvrApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + DVR_PACKAGE));
        activity.startActivity(intent);
    }
}
