package app.ui.update;

import android.app.Activity;
import android.view.View;

import com.zalvodex.acuraapisdk.dto.Response.VersionResponse;
import com.zalvodex.acuraapisdk.entity.AppclientBean;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.lib_update.VersionUpdateService;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.util.AppUtils;
import app.util.ToastUtils;

/**
 * App-level settings and checks run when the app comes back to the foreground, and the app's
 * update check.
 */
public class AppSettings {

    /** Hears the result of checkVersion. */
    public interface VersionListener {
        /** The newer release, or null when the app is up to date. */
        void onVersionChecked(AppclientBean appclient);

        void hideLoading();

        void showError();
    }

    /** Set by checkVersion when the server offers a newer release than the installed one. */
    public static boolean hasNewVersion = false;

    private VersionListener versionListener;

    /**
     * Dev mode: the foreground login check also runs on the main, splash and guide pages.
     */
    public static boolean isDevMode = false;

    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static AppSettings instance;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Same gate as BaseActivity.onCreate: a page that needs the user (isRetrieveUserInfo) while no
     * user is stored sends the user to the login page when toLogin is set.
     */
    public void checkLogin(Activity activity, boolean toLogin) {
        // Only a BaseActivity can opt out; any other activity always goes on to the user check.
        if (activity instanceof BaseActivity && !((BaseActivity<?, ?>) activity).isRetrieveUserInfo()) {
            return;
        }
        if (LoginManager.getInstance().getUserinfo() == null && toLogin) {
            LoginActivity.startLogin(activity);
        }
    }

    public void addListener(VersionListener listener) {
        // Holds one listener at a time; a second addListener replaces the first.
        this.versionListener = listener;
    }

    public void removeListener() {
        this.versionListener = null;
    }

    /**
     * Asks the server for its newest release and compares it with the installed version name.
     * Unless silent, a newer release opens the update prompt and an up-to-date app gets a toast.
     */
    public void checkVersion(final Activity activity, final boolean silent) {
        ApiClient.getInstance().userApi(activity).checkVersion()
                .subscribe(new ErrorSubscriber<VersionResponse>(activity) {
                    @Override
                    public void onCustomNext(VersionResponse response) {
                        // A response with no data or no appclient counts as up to date.
                        AppclientBean appclient = response.getData() == null ? null : response.getData().getAppclient();
                        // Only a strictly higher server version counts; an equal or lower one
                        // leaves hasNewVersion false.
                        hasNewVersion = appclient != null
                                && compareVersion(appclient.getVersion(), AppUtils.getAppVersion(activity)) > 0;
                        AppclientBean newer = hasNewVersion ? appclient : null;
                        // The listener hears the result even when silent, before any prompt or
                        // toast.
                        if (versionListener != null) {
                            versionListener.hideLoading();
                            versionListener.onVersionChecked(newer);
                        }
                        if (silent) {
                            return;
                        }
                        if (newer != null) {
                            startUpdate(activity, newer);
                        } else {
                            ToastUtils.showToast(activity, activity.getString(R.string.is_latest_version));
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // ErrorSubscriber's own error handling runs first, then the listener;
                        // silent does not change the error path.
                        super.onCustomError(e);
                        if (versionListener != null) {
                            versionListener.hideLoading();
                            versionListener.showError();
                        }
                    }
                });
    }

    /**
     * The update prompt for appclient; confirming starts VersionUpdateService's download. A
     * forced update (forcedupdate 1) cannot be put off.
     */
    public void startUpdate(final Activity activity, final AppclientBean appclient) {
        // Any forcedupdate value other than 1 is an optional update.
        final boolean forced = appclient.getForcedupdate() == 1;
        final UpdateAlertDialog dialog = new UpdateAlertDialog(activity);
        // A forced prompt cannot be closed with back or an outside touch.
        dialog.setCancelable(!forced);
        dialog.showTitle(activity.getString(R.string.update_title, appclient.getVersionname()));
        dialog.setMessage(appclient.getIntroduction());
        dialog.setSureButton(activity.getString(R.string.update_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is closed before the download service starts.
                dialog.dismiss();
                VersionUpdateService.launch(activity, appclient);
            }
        });
        dialog.setCancelButton(activity.getString(R.string.update_later), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A forced update also hides the "later" button, leaving only the update button.
        dialog.setCancelVisibility(forced ? View.GONE : View.VISIBLE);
        dialog.show();
    }

    /** Compares dotted version names part by part as numbers: negative, zero or positive. */
    private static int compareVersion(String a, String b) {
        // A null version has no parts and so compares equal to "0".
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0"; parts compare as numbers, so
            // "1.10" is newer than "1.9".
            int l = i < left.length ? parsePart(left[i]) : 0;
            int r = i < right.length ? parsePart(right[i]) : 0;
            if (l != r) {
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        // Non-digits are dropped first: "2b" reads as 2 and "beta" as 0.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
