package com.zalvodex.acuramanager.widget;

import android.content.Context;

/**
 * The web client BaseWebPageFragment gives its MyX5WebView: the same bridge-giving client as
 * BaseWebPageActivity's MyX5WebViewClient.
 */
public class CustomWebViewClient extends MyX5WebViewClient {

    /**
     * Adds nothing; all behaviour comes from MyX5WebViewClient with this web view.
     */
    public CustomWebViewClient(MyX5WebView webView, Context context) {
        super(webView, context);
    }
}
