/*
 * Shows a web page in a Tencent X5 WebView, opened through startPage or startPageWithParent, which
 * pass the title and URL as intent extras. initView adjusts service-worker and layout settings.
 * initData reads the extras, sets the title bar, loads the URL and sets up the script bridge: a
 * "turnpage" handler, plus the activity itself exposed to page script as "acuraNative". Once
 * script has called turnpage, the closeGoBack flag makes back close the page instead of stepping
 * through web history. Links without a web-style scheme are handed to other apps.
 */
package com.zalvodex.acuramanager.page.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import app.util.ToastUtils;
import app.event.IntegralEvent;
import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import home.view.WebUrlView;
import app.util.ClickGuard;
import app.util.LogUtils;
import home.presenter.WebPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class HtmlActivity extends BaseWebPageActivity<WebUrlView, WebPresenter> {
    public String pageTitle;
    /**
     * Starts false, and only the turnpage handler sets it to true. Nothing in this class resets
     * it, so once set it stays true for the life of the activity.
     */
    public boolean closeGoBack = false; //goback关闭页面
    /**
     * Returns early, showing a toast, when NetworkUtils reports no connection, and returns
     * silently when ClickGuard.isFastClick reports a fast click. NEW_TASK lets a non-activity
     * context start the page. CLEAR_TOP closes any activities above an existing HtmlActivity in
     * the task.
     */
    public static void startPage(Context context, String title, String linkUrl) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.message_request_title));
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", title);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }

    /**
     * Same checks and flags as startPage, plus an extra "parent" string.
     */
    public static void startPageWithParent(Context context, String title, String linkUrl, String parent) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.message_request_title));
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", title);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("parent", parent);
        context.startActivity(intent);
    }

    /**
     * True when at least one activity accepts the intent under MATCH_DEFAULT_ONLY. It is checked
     * before startActivity so that a scheme no app accepts is never launched.
     */
    public final boolean canHandleIntent(Intent intent) {
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @Override
    public int bindView() {
        return R.layout.activity_html;
    }

    @Override
    public WebPresenter initPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        String link = getIntent().getStringExtra("linkUrl");
        pageTitle = getIntent().getStringExtra("title");
        // A null or empty title falls back to the generic web page title string.
        if (pageTitle != null && !"".equals(pageTitle)) {
            mTitleBar.setTitleText(pageTitle);
        } else {
            mTitleBar.setTitleText(getString(R.string.web_page_title));
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        loadUrl(link);
        // When page script calls "turnpage", the data it passes is loaded as the next URL.
        // closeGoBack is set so that back then closes the page. A fixed string is returned to the
        // script through the callback.
        mWebView.registerHandler("turnpage", new ResponseHandler() {
            @Override
            public void handler(String data, final ResultCallback callback) {
                closeGoBack = true;
                mWebView.loadUrl(data);
                String back = "传递数据给JS";
                //将 Java 返回结果 back 传递给 JS
                callback.onCallBack(back);

            }
        });
        // Methods of this activity that carry the JavaScript interface annotation become callable
        // from page script under the name acuraNative.
        mWebView.addJavascriptInterface(this, "acuraNative");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The null check skips the service-worker settings when no controller is returned.
        // Otherwise, service workers are allowed content and file access.
        ServiceWorkerController mServiceWorkerController = ServiceWorkerController.getInstance(this);
        if (null != mServiceWorkerController) {
            ServiceWorkerWebSettings mServiceWorkerWebSettings = mServiceWorkerController.getServiceWorkerWebSettings();
            mServiceWorkerWebSettings.setAllowContentAccess(true);
            mServiceWorkerWebSettings.setAllowFileAccess(true);
        }
        mTitleBar.setLeftClickListener(v -> onBackPressed());
        // SINGLE_COLUMN together with overview mode fits page content to the screen width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public boolean isDownloadImage() {
        return true;
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public boolean titleBarRightVisibility() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // With closeGoBack set, the activity finishes. Otherwise, back first walks the WebView
        // history, and only when there is none left does the default handling run.
        if (closeGoBack) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On turning to landscape, the WebView's child with id 14 is hidden if such a view exists.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View video = mWebView.findViewById(14);
            if (video != null) {
                video.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        // EventBus subscribers to IntegralEvent are notified each time this page is destroyed,
        // before any teardown happens. After the base class finishes, the WebView's cache and
        // history are cleared and the field is nulled.
        EventBus.getDefault().post(new IntegralEvent());
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        Pattern httpPattern = Pattern.compile("^(https|http|ws|ftp)");
        Matcher matcher1 = httpPattern.matcher(url);
        if (!matcher1.find()) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            final Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            if (canHandleIntent(intent)) {
                // 存在能打开连接的app
                startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
