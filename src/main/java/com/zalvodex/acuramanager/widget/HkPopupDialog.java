/*
 * Shows a web page in a popup dialog whose web view is a square of 80% of the screen width, with a
 * close icon and a JavaScript bridge. The constructor binds the views, opens service-worker file
 * and content access, registers the dialog as the page object acuraNative and loads the URL. The
 * close icon notifies the listener, posts a CloseEvent on the default EventBus and dismisses the
 * dialog. The page can instead call navWeb, and the back key is swallowed.
 */
package com.zalvodex.acuramanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.home.WebAppActivity;

import app.util.ToastUtils;
import app.event.CloseEvent;
import app.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class HkPopupDialog extends Dialog {
    @BindView(R.id.notes_close)
    public ImageView notes_close;
    @BindView(R.id.dialog_webview)
    public MyX5WebView dialog_webview;
    public Context context;

    /**
     * Must be set before the close icon is tapped, because closeActivity calls it without a null
     * check.
     */
    public CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public HkPopupDialog(Context context, String url) {
        super(context, R.style.DialogPrivacyPolicy);
        this.context = context;

        // 获取布局
        View dialogView = View.inflate(context, R.layout.dialog_webview, null);
        // The two view fields stay null until this call fills them from dialogView, so it must
        // come before they are used below.
        ButterKnife.bind(this, dialogView);
        getWindow().setContentView(dialogView);

        ServiceWorkerController swController = ServiceWorkerController.getInstance(context);

        if (swController != null) {
            ServiceWorkerWebSettings swSettings = swController.getServiceWorkerWebSettings();
            swSettings.setAllowContentAccess(true);
            swSettings.setAllowFileAccess(true);
        }

        dialog_webview.addJavascriptInterface(this, "acuraNative");
        ViewGroup.LayoutParams layoutParams = dialog_webview.getLayoutParams();
        // Both sides use the screen width, so on a 1080-pixel-wide screen the web view is 864 by
        // 864.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.80f);
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(context) * 0.80f);
        dialog_webview.setLayoutParams(layoutParams);
        dialog_webview.setBackgroundColor(Color.TRANSPARENT);
        dialog_webview.setProgressBarVisible(false);
        dialog_webview.loadUrl(url);
    }

    @OnClick(R.id.notes_close)
    public void closeActivity() {
        closeListener.close();
        EventBus.getDefault().post(new CloseEvent());
        dismiss();
    }

    public interface CloseListener {
        void close();
    }

    @JavascriptInterface
    public void navWeb(String position) {
        // Tourist users only get a toast, and the dialog stays open. Others get an analytics
        // event, the web activity and a dismissed dialog.
        if (ResourcesBeans.isTourist) {
            ToastUtils.showToast(context, context.getString(R.string.toast_no_boot_privacy_policy));
        } else {
            MobclickAgent.onEvent(context, "click_collect_score");
            WebAppActivity.startHkDialog(context, "G", "", "惠客弹窗", true);
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            // Returning true without calling super consumes the back key, so back never closes the
            // dialog. Other keys keep the default handling.
            case KeyEvent.KEYCODE_BACK:
                // 拦截返回键
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
