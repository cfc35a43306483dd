/*
 * Shows whether the user's account is authenticated and points the single button at the next step,
 * based on the SIM type and auth status that the presenter returns. initView binds the views with
 * ButterKnife and registers for EventBus events, then initData asks the presenter to check. The
 * presenter answers through showUserAuth. A GoBackEvent posted from elsewhere closes this screen.
 */
package com.zalvodex.acuramanager.page.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.dto.Response.UserAuthEnticationRespones;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;

import app.event.GoBackEvent;
import app.auth.presenter.UserAuthPresenter;
import app.auth.view.UserAuthView;
import app.util.ToastUtils;
import com.app.manager.util.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthEnticationActivity extends BaseActivity<UserAuthView, UserAuthPresenter> implements UserAuthView {
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.btn_send)
    public Button mBtnSend;
    @BindView(R.id.tv_content)
    public TextView mContent;

    @Override
    public UserAuthPresenter initPresenter() {
        return new UserAuthPresenter();
    }

    @Override
    public void initData() {
        mPresenter.checkUserAuth(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_entication);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void showUserAuth(UserAuthEnticationRespones data) {
        if (data == null) {
            ToastUtils.showToast(this, "获取认证状态失败");
            finish();
            return;
        }
        int type = data.getData().getSimType();
        if (type == 0) {// 实名认证
            if (data.getData().getAuthStatus() == 0) {// 0-未认证
                mTvStatus.setText("未认证");
                mBtnSend.setText("去实名认证");
                mContent.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setText("已认证");
                mBtnSend.setText("去解除认证");
                mContent.setVisibility(View.GONE);
            }
            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page type follows the state: 0 the authentication page, 1 the cancel page.
                    WebAuthActivity.start(mActivity, data.getData().getAuthStatus());
                }
            });
        } else if (type == 1) {
            if (data.getData().getAuthStatus() == 0) {// 0-未认证
                mTvStatus.setText("未认证");
                mBtnSend.setText("去认证");
                mContent.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setText("已认证");
                mBtnSend.setText("用户信息变更");
                mContent.setVisibility(View.GONE);
            }
            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoUtils.openUserInfoChange(mActivity);
                }
            });
        }
    }

    /**
     * MAIN delivery runs finish on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoBackEvent event) {
        finish();
    }

}
