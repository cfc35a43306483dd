package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * The toast shown last, kept so cancelToast can take it down.
     */
    private static Toast lastToast;

    public static void showToast(Context context, String content) {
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
