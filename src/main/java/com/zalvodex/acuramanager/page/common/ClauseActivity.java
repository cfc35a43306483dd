/*
 * Shows the terms of service for a user type in a web view and, once the user agrees, moves on to
 * the next page for that type. start and startWithFlag check the network and the fast-click guard
 * before launching. initData picks the clause key from userType and asks the presenter for it, and
 * showClause loads the returned URL. agree asks the presenter to confirm, and onClauseConfirmed
 * navigates. A show flag of 1 hides the agree button, so the terms can only be read.
 */
package com.zalvodex.acuramanager.page.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuraapisdk.entity.Clause;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;
import com.zalvodex.acuramanager.page.user.PinModifyActivity;
import com.zalvodex.acuramanager.page.user.RelationUserActivity;

import app.util.ToastUtils;
import app.login.presenter.ClausePresenter;
import app.login.view.ClauseView;
import app.util.ClickGuard;
import app.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClauseActivity extends BaseWebPageActivity<ClauseView,
        ClausePresenter> implements ClauseView {
    /**
     * Values 1, 2 and 3 each select a clause and a next page. Any other value loads nothing, and
     * agreeing only closes the page.
     */
    public int userType;

    public static void start(Activity c, int userType) {
        // An offline tap returns before the fast-click guard is consulted.
        if (!NetworkUtils.isConnected(c)) {
            ToastUtils.show(c, c.getString(R.string.net_work_error));
            return;
        }
        // A repeat tap that the guard rejects returns without starting a second copy of this page.
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(c, ClauseActivity.class);
        intent.putExtra("usertype", userType);
        c.startActivity(intent);
    }

    public static void startWithFlag(Context ctx, int userType, int flag) {
        if (!NetworkUtils.isConnected(ctx)) {
            ToastUtils.show(ctx, ctx.getString(R.string.net_work_error));
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ctx, ClauseActivity.class);
        intent.putExtra("usertype", userType);
        intent.putExtra("showflag", flag);
        ctx.startActivity(intent);
    }

    @Override
    public ClausePresenter initPresenter() {
        return new ClausePresenter(this);
    }

    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }

    @Override
    public int bindView() {
        return R.layout.activity_caluse;
    }


    @Override
    public void initData() {
        super.initData();
        userType = getIntent().getIntExtra("usertype", 0);

        // start never sets this extra, so it defaults to 0 and the agree button stays visible.
        int showFlag = getIntent().getIntExtra("showflag", 0);
        if (showFlag == 1) {
            findView(R.id.btn_agree).setVisibility(View.GONE);
        }

        // Key mapping: 1 gives linkservicecontract, 3 gives servicecontract and 2 gives
        // F_ReadClause.
        if (userType == 1) {
            mPresenter.loadClause("linkservicecontract");
        } else if (userType == 3) {
            mPresenter.loadClause("servicecontract");
        } else if (userType == 2) {
            mPresenter.loadClause("F_ReadClause");
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.user_service));

    }

    /**
     * Only asks the presenter to confirm. Navigation waits for the onClauseConfirmed callback.
     */
    public void agree(View v) {
        mPresenter.confirmClause();
    }

    /**
     * Follows the same userType routing as BindCarActivity but does not record a login mode.
     */
    @Override
    public void onClauseConfirmed() {
        if (userType == 1) {
            PinModifyActivity.start(this, 1);
        } else if (userType == 3) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (userType == 2) {
            startActivity(new Intent(this, RelationUserActivity.class));
        }
        finish();
    }

    @Override
    public void showClause(Clause clause) {
        // A transparent background lets the page background show through.
        mWebView.setBackgroundColor(Color.TRANSPARENT);  //设置背景色
        // The clause's params value is used directly as the URL to load.
        String linkIntro=clause.getParamsValue();
        mWebView.loadUrl(linkIntro);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        //判断url是否合法
        Pattern pattern = Pattern.compile("^(https|http|ws|ftp)");//判断协议
        Matcher matcher = pattern.matcher(url);
        if (!matcher.find()) {
            // Returning true stops the web view from loading the URL.
            return true;  //不合法，直接return
        }
        // Returning false lets the web view load the matching URL itself.
        return false;
    }
}
