/*
 * Decides the first screen at launch. When the app version differs from the one stored under
 * splashFlag, the guide opens. Otherwise LoginPresenter2.checkLoginState restores the login and
 * answers through one of the LoginView callbacks below. Each callback opens a screen and finishes
 * the splash.
 */
package com.zalvodex.acuramanager.page.common;

import android.content.Intent;
import android.os.Bundle;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.intentionuser.IntentionOrderActivity;
import com.zalvodex.acuramanager.page.user.RelationUserActivity;

import app.login.presenter.LoginPresenter2;
import app.login.view.LoginView;
import app.util.AppUtils;
import app.util.SpHelper;

/**
 * 启动页: shows the welcome pages once per app version, otherwise restores the saved login and
 * opens the page LoginPresenter2.checkLoginState chooses.
 */
public class SplashActivity extends BaseActivity<LoginView, LoginPresenter2> implements LoginView {

    @Override
    public LoginPresenter2 initPresenter() {
        return new LoginPresenter2();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initData() {
        // GuideActivity.start stores the version under splashFlag once the welcome pages were seen.
        String version = AppUtils.getAppVersion(mActivity);
        // An empty or older stored value (for example, after an update) differs from the current
        // version, so the guide is shown again.
        if (!version.equals(SpHelper.getPreference(mActivity, "splashFlag", ""))) {
            startActivity(new Intent(mActivity, GuideActivity.class));
            finish();
            return;
        }
        // The result arrives through the LoginView callbacks below.
        mPresenter.checkLoginState(mActivity);
    }

    @Override
    public boolean isRetrieveUserInfo() {
        // Reports false to the base class for user-info retrieval on this screen.
        return false;
    }

    @Override
    public void showReadClause(int type) {
        // The clause page of the given type opens before anything else.
        ClauseActivity.start(this, type);
        finish();
    }

    /**
     * 车主还没有车辆信息: 绑定爱车
     */
    @Override
    public void showCompleteInfo() {
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        // Needs a logged-in user in LoginManager to read the user type and phone.
        BindCarActivity.start(this, userinfo.getUsertype(), userinfo.getPhone());
        finish();
    }

    /**
     * 意向用户
     */
    @Override
    public void navigateToIntentionOrders() {
        IntentionOrderActivity.start(this);
        finish();
    }

    @Override
    public void showLoginFailed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void navigateHome(int type) {
        // Types 1 and 3 open MainActivity, type 2 opens the family member page, and any other type
        // falls back to login.
        if (type == 1 || type == 3) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (type == 2) {
            RelationUserActivity.start(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Every path finishes the splash, so Back does not return to it.
        finish();
    }
}
