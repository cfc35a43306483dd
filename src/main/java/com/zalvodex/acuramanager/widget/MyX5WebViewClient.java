package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web client of a MyX5WebView: gives each loaded page the web view's JS bridge. Pages override the
 * page callbacks and call super first.
 */
public class MyX5WebViewClient extends WebViewClient {

    public final MyX5WebView webView;
    public final Context context;

    public MyX5WebViewClient(MyX5WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * Both callbacks call super before telling the bridge. A subclass that also calls super first
     * therefore has the bridge notified before its own page code runs.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onBridgePageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }
}
