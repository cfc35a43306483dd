/*
 * Shows the same privacy agreement as a standalone screen built on the platform WebView rather
 * than on the base web page class. initView inflates its own layout, attaches the two client
 * fields and configures the settings. initData then picks the configuration key from the launch
 * user type and asks the ConfigPresenter for it, and showConfigValue loads the value it receives
 * as a URL. The client callbacks drive a progress bar that is shown when a page starts, updated as
 * the load progresses and hidden when the page finishes.
 */
package com.zalvodex.acuramanager.page.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.util.ToastUtils;
import app.login.presenter.ConfigPresenter;
import app.login.view.ConfigView;
import app.util.ClickGuard;

public class UserSecurityActivity2 extends BaseActivity<ConfigView, ConfigPresenter> implements
        ConfigView {
    public int userType;
    public WebView webView;
    public ProgressBar progressBar;

    public static void start(Context con, int userType) {
        if (!NetworkUtils.isConnected(con)) {
            ToastUtils.show(con, con.getString(R.string.error_connect_check));
            return;
        }
        if (ClickGuard.isFastClick()) return;

        Intent intent = new Intent();
        intent.putExtra("usertype", userType);
        intent.setClass(con, UserSecurityActivity2.class);
        con.startActivity(intent);
    }

    @Override
    public ConfigPresenter initPresenter() {
        return new ConfigPresenter(this);
    }

    /**
     * Does not call super.initData. The key mapping matches UserSecurityActivity: 1 and 3 request
     * one key, 2 requests another, and anything else, including the default 0, requests nothing.
     */
    @Override
    public void initData() {
        View menu = findView(R.id.title_menu_image_new);
        menu.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            userType = intent.getIntExtra("usertype", 0);
        }
        if (userType == 1) {
            mPresenter.loadConfig("privacyAgreement");
        } else if (userType == 3) {
            mPresenter.loadConfig("privacyAgreement");
        } else if (userType == 2) {
            mPresenter.loadConfig("F_PrivacyAgreement");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // webView and progressBar are assigned here, and showConfigValue and both client callbacks
        // dereference them, so this must run before any page is loaded.
        setContentView(R.layout.activity_webview_2);
        webView = (WebView) findView(R.id.http_activity_webview);
        progressBar = (ProgressBar) findView(R.id.http_activity_progressbar);
        //给WebView设置WebChromeClient
        webView.setWebChromeClient(webChromeClient);
        //设置WebClient
        webView.setWebViewClient(webViewClient);

        WebSettings ws = webView.getSettings();
        //启用JavaScript.默认为false.当要执行JavaScript脚本的时候设置为true
        ws.setJavaScriptEnabled(true);

        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        ws.setSupportZoom(true); // 设置显示缩放
        ws.setBuiltInZoomControls(true); // 启用内置缩放控件
    }

    /**
     * Field initialisers run at construction, so both clients exist before initView attaches them.
     * Their callbacks read progressBar only once a load is under way.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {
            //页面加载完进度条结束
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            //页面开始加载时进度条开始
            progressBar.setVisibility(View.VISIBLE);
        }

        ;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The default implementation returns false, so every link is loaded inside this
            // WebView.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {

        // i is the platform's 0 to 100 load progress and is passed straight to the bar.
        @Override
        public void onProgressChanged(WebView webView, int i) {
            //页面设置进度条进度
            progressBar.setProgress(i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };


    @Override
    public void showConfigValue(String value) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(value);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }

}
