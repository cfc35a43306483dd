/*
 * Shows the privacy agreement inside the base class's web page screen. start launches it with a
 * user type, and initData maps that type to a configuration key and passes the key to the
 * ConfigPresenter. showConfigValue, the ConfigView callback, loads the value it receives as a URL
 * and reveals the web view. Link taps are filtered by scheme in webClientShouldOverrideUrlLoading.
 */
package com.zalvodex.acuramanager.page.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import app.util.ToastUtils;
import app.login.presenter.ConfigPresenter;
import app.login.view.ConfigView;
import app.util.ClickGuard;
import app.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserSecurityActivity extends BaseWebPageActivity<ConfigView, ConfigPresenter> implements
        ConfigView {
    public int userType;

    public static void start(Context con, int userType) {
        // The connectivity check runs before the fast-click guard, so an offline tap shows a toast
        // and returns without reaching ClickGuard.
        if (!NetworkUtils.isConnected(con)) {
            ToastUtils.show(con, con.getString(R.string.error_connect_check));
            return;
        }
        if (ClickGuard.isFastClick()) return;

        Intent intent = new Intent();
        intent.putExtra("usertype", userType);
        intent.setClass(con, UserSecurityActivity.class);
        con.startActivity(intent);
    }

    @Override
    public ConfigPresenter initPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        View menu = findView(R.id.title_menu_image_new);
        menu.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, as does a null intent through the field default, and 0
            // matches no branch below, so no configuration is requested.
            userType = intent.getIntExtra("usertype", 0);
        }
        // Types 1 and 3 request the same key and type 2 requests another; any other value requests
        // nothing.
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
        super.initView(savedInstanceState);
        setTitleText("隐私协议");
    }

    @Override
    public void showConfigValue(String value) {
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        loadUrl(value);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        Pattern pattern = Pattern.compile("^(https|http|ws|ftp)");
        Matcher matcher = pattern.matcher(url);
        return !matcher.find();
    }

    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }

    @Override
    public int bindView() {
        return R.layout.activity_webview;
    }
}
