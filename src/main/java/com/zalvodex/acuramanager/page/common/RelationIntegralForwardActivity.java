/*
 * Shows the points explanation for a family member and a button on to the points web page.
 * initData asks IntegralPresenter for the explanation text, and the presenter hands it back
 * through showValue, which renders it as HTML.
 */
package com.zalvodex.acuramanager.page.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;

import app.login.presenter.IntegralPresenter;
import app.login.view.ValueView;

/**
 * Points entry for a family member: the points explanation page, and a button on to the points
 * page.
 */
public class RelationIntegralForwardActivity extends BaseActivity<ValueView, IntegralPresenter> implements ValueView {

    public WebView mWebView;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, RelationIntegralForwardActivity.class));
    }

    @Override
    public IntegralPresenter initPresenter() {
        // The presenter gets this view so it can call showValue.
        return new IntegralPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_integral_forward);
        mWebView = findView(R.id.webView);
        findView(R.id.btn_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web app with module code "G" and the title "家庭号".
                WebAppActivity.startWebAppWithParent(mActivity, "G", "", "家庭号");
            }
        });
    }

    @Override
    public void initData() {
        // The answer comes back through showValue.
        mPresenter.loadIntegralInstructions();
    }

    @Override
    public void showValue(String value) {
        // The value is the points explanation text (config "integralInstructions").
        mWebView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
    }
}
