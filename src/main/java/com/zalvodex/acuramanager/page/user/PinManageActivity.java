/*
 * A menu with two entries, modify PIN and reset PIN. Each tap first passes a fast-click check,
 * then logs an analytics event and opens the matching activity. The presenter is empty, and
 * ButterKnife binds the two views and their click handlers in initView.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.InfoTextView;

import account.presenter.EmptyPresenter;
import app.util.ClickGuard;

/**
 * 描述:PIN码管理
 */
public class PinManageActivity extends BaseActivity<Object, EmptyPresenter> {

    @BindView(R.id.pin_modify)
    public InfoTextView mItvModify;
    @BindView(R.id.pin_reset)
    public InfoTextView mItvRest;

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pin_manage);
        // Binding must follow setContentView so the ids can be found; it also attaches the two
        // click handlers. The returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.pin_modify)
    public void turnPinModifyActivity() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The event is sent before navigation, so it is logged for every tap that passes the
        // guard, including when the next screen fails to open.
        MobclickAgent.onEvent(mActivity, "click_modify_pin");
        startActivity(new Intent(this, PinModifyActivity.class));
    }

    @OnClick(R.id.pin_reset)
    public void turnPinResetActivity() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        MobclickAgent.onEvent(mActivity, "click_reset_pin");
        startActivity(new Intent(this, PinResetActivity.class));
    }
}
