/*
 * Keeps one shared loading dialog, created lazily by getInstance(). Callers open it with
 * showLoading or showLoadingWithMessage and close it with dismissLoading. It remembers the last
 * Activity it was given. While the dialog is visible, a new call only changes its message text. A
 * newly built dialog cannot be cancelled by the user and is 180 dp wide, centred on a transparent
 * background.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class LoadingManager {
    private static LoadingManager instance;
    /**
     * Null after dismissLoading, so the next show call builds a fresh dialog.
     */
    private AlertDialog dialog;
    /**
     * Kept across calls, so passing a non-Activity context leaves the earlier Activity in place.
     */
    private Activity activity;

    public static LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public int dpToPx(Context ctx, float dpVal) {
        // Adds 0.5 before the cast to round to the nearest pixel: 180 dp at density 2.0 gives
        // 360.5, which becomes 360.
        return (int) (dpVal * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void showLoading(Context ctx) {
        showLoadingWithMessage(ctx, "");
    }

    public void showLoadingWithMessage(Context ctx, String msg) {

        if (ctx != null && ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        // While the dialog is showing, only the text changes, even to an empty string, and no
        // second dialog is created.
        if (activity != null && !activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            TextView textView = dialog.findViewById(R.id.tvLoadingMsg);
            if (textView != null) {
                textView.setText(msg);
            }
            return;
        }

        dialog = new AlertDialog.Builder(ctx).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The dialog is shown only when ctx is the remembered Activity and that Activity is not
        // destroyed; otherwise it is built and configured but stays hidden.
        if (null != activity && !activity.isDestroyed() && ctx == activity) {
            dialog.show();
        }
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = dpToPx(ctx, 180);
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);

        View view = View.inflate(ctx, R.layout.dialog_loading, null);

        // An empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMessage = view.findViewById(R.id.tvLoadingMsg);
            tvMessage.setText(msg);
        }
        dialog.setContentView(view);
    }


    public void dismissLoading() {
        try {
            if (dialog != null && dialog.isShowing()) {
                // The reference is cleared only when the dialog was showing; any exception is
                // printed and swallowed.
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
