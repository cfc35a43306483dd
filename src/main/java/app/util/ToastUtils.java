package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts are built on the application context, so they do not hold a reference to the calling
 * activity.
 */
public class ToastUtils {

    /**
     * The toast shown last, kept so cancelToast can take it down.
     */
    private static Toast lastToast;

    public static void showToast(final Context context, final String content) {
        // A toast needs a looper: from another thread the main thread shows it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, content);
                }
            });
            return;
        }
        // Each call replaces lastToast without cancelling the previous toast, so cancelToast only
        // removes the most recent one.
        lastToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void show(Context context, String content) {
        showToast(context, content);
    }

    public static void showMessage(Context context, String content) {
        showToast(context, content);
    }

    public static void cancelToast() {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }
}
