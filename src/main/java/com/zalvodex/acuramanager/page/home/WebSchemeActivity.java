/*
 * Opens a web page from either a "url" extra or a scheme link in the intent data. For a scheme
 * link, UrlSchemeParser builds a target intent. If that target names another screen, that screen
 * is started and this one finishes; otherwise the URL from the target's "url" extra is loaded.
 * Non-web links clicked in the page are handed to other apps, and the page title drives the title
 * bar.
 */
package com.zalvodex.acuramanager.page.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import home.presenter.WebPresenter;
import app.util.LogUtils;
import app.util.PermissionManager;
import app.util.UrlSchemeParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * scheme跳转页面处理
 */

public class WebSchemeActivity extends BaseWebPageActivity {

    @Override
    public int bindView() {
        return R.layout.activity_x5_web;
    }

    /**
     * True when some installed activity resolves the intent as a default action, so startActivity
     * will not throw.
     */
    public final boolean canHandleIntent(Intent intent) {
        int size = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        return size > 0;
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // Opened by a com.zalvodex.e-butler:// link: UrlSchemeParser names the page it leads to.
        if (getIntent().getData() != null) {
            Intent target = UrlSchemeParser.parseSchemeIntent(this, getIntent().getDataString(), "");
            // A null target, or one naming any other activity, ends this screen at once; when a
            // target exists, that other activity is started first.
            if (target == null || !WebSchemeActivity.class.getName().equals(target.getComponent().getClassName())) {
                if (target != null) {
                    startActivity(target);
                }
                finish();
                return;
            }
            // The URL from the scheme replaces any "url" extra read above.
            url = target.getStringExtra("url");
        }
        mWebView.loadUrl(url);
    }

    @Override
    public WebPresenter initPresenter() {
        // There is no presenter; initData loads everything directly.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 允许 ServiceWorker 访问文件和内容
        ServiceWorkerController swController = ServiceWorkerController.getInstance(WebSchemeActivity.this);
        if (swController != null) {
            ServiceWorkerWebSettings serviceWorkerWebSettings = swController.getServiceWorkerWebSettings();
            serviceWorkerWebSettings.setAllowContentAccess(true);
            serviceWorkerWebSettings.setAllowFileAccess(true);
        }
        // Unlike WebAppActivity, this screen neither enables JavaScript nor adds a native bridge.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebTitleCallback(new MyX5WebView.WebTitleCallback() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Any non-empty page title replaces the title bar text.
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                }
            }
        });

    }

    @Override
    public void isShowCloseButton(WebView webview) {
        if (webview != null && mTitleBar != null) {
            mTitleBar.setHtmlLeftVisibility(true);
        }
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView webview, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        // Any URL that does not start with https, http, ws or ftp goes to another app, if one can
        // open it, and the web view never loads it.
        Pattern pattern = Pattern.compile("^(https|http|ws|ftp)");
        Matcher matcher = pattern.matcher(url);
        if (!matcher.find()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (canHandleIntent(intent)) {
                startActivity(intent);
            }
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // Cache and history are cleared after the base teardown, and then the reference is
        // dropped.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so PermissionManager can run any pending callback; this class makes
        // no permission request of its own.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }
}
