/*
 * Vehicle-control screen that puts actions behind a PIN checked by PinCheckPresenter. Lock and
 * unlock taps log an analytics event, report a conversation and open the PIN dialog. The dialog's
 * finish listener sends the entered PIN and the current vehicle id to the presenter, which answers
 * through showPinPassed or showPinLocked. The reset link opens PinResetActivity for non-tourist
 * users. pwdDialog is created in initData, and the presenter callbacks use it without a null
 * check.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.user.PinResetActivity;
import com.zalvodex.acuramanager.widget.PwdEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.dialog.PinInputDialog;
import app.dealer.presenter.PinCheckPresenter;
import app.dealer.view.PinCheckView;
import app.util.ClickGuard;
import app.util.ReportUtils;
import app.util.UuidGenerator;
import app.util.ToastUtils;

public class CarControlActivity extends BaseActivity<PinCheckView, PinCheckPresenter> implements PinCheckView {

    /**
     * Created in initData. Holds the attempt counts that the presenter callbacks set on it.
     */
    public PinInputDialog pwdDialog;
    public Unbinder unbinder;

    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;

    @BindView(R.id.mTvReset)
    public TextView mTvReset;

    @BindView(R.id.mIvLeftTop)
    public ImageView mIvLeftTop;
    @BindView(R.id.mIvRightTop)
    public ImageView mIvRightTop;
    @BindView(R.id.mIvLeftBottom)
    public ImageView mIvLeftBottom;
    @BindView(R.id.mIvRightBottom)
    public ImageView mIvRightBottom;
    @BindView(R.id.mTvUnlock)
    public TextView mTvUnlock;
    @BindView(R.id.mTvLock)
    public TextView mTvLock;

    @BindView(R.id.mTvOrder)
    public TextView mTvOrder;
    @BindView(R.id.mTvSending)
    public TextView mTvSending;
    @BindView(R.id.mRlOrder)
    public RelativeLayout mRlOrder;

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public PinCheckPresenter initPresenter() {
        return new PinCheckPresenter(this);
    }

    @Override
    public void initData() {
        pwdDialog = new PinInputDialog(this);
        pwdDialog.setOnInputFinishListener(new PwdEditText.InputFinishListener() {
            @Override
            public void onInputFinished(String pin) {
                // Each completed PIN goes straight to the presenter with the vehicle id read from
                // LoginManager at that moment.
                mPresenter.checkPin(pin, LoginManager.getInstance().getVehicle().getVehicleid());
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_control);
        unbinder = ButterKnife.bind(this);
        // Tourists get no login entry in the title bar.
        if ( ResourcesBeans.isTourist ) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.mTvReset, R.id.mTvLock, R.id.mTvUnlock})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mTvReset:
                // Fast repeated taps are dropped before any other check, so a burst of taps opens
                // a single reset page.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if ( ResourcesBeans.isTourist ) {
                    ToastUtils.show(this, getString(R.string.msg_only_host_use));
                    return;
                }
                startActivity(new Intent(this, PinResetActivity.class));
                break;
            case R.id.mTvLock:
                MobclickAgent.onEvent(mActivity, "click_belocked");
                // Lock and unlock each log an event, then report with the tap time used for both
                // timestamps, before asking for the PIN.
                ReportUtils.reportConversation(mActivity, UuidGenerator.generateUuid(), "\u8f66\u8f86\u63a7\u5236", "\u843d\u9501", "\u9996\u9875\u6a21\u5757", System.currentTimeMillis(), System.currentTimeMillis());
                showPwdDialog("lock");
                break;
            case R.id.mTvUnlock:
                MobclickAgent.onEvent(mActivity, "click_unlock");
                ReportUtils.reportConversation(mActivity, UuidGenerator.generateUuid(), "\u8f66\u8f86\u63a7\u5236", "\u89e3\u9501", "\u9996\u9875\u6a21\u5757", System.currentTimeMillis(), System.currentTimeMillis());
                showPwdDialog("unlock");
                break;
        }
    }

    /**
     * Shows the dialog only when it exists and its isAllowDismiss returns false.
     */
    public final void showPwdDialog(String s) {
        if (pwdDialog != null && !pwdDialog.isAllowDismiss()) {
            pwdDialog.show();
        }
    }

    public final void callService() {
        // 电话
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }

    @Override
    public void showPinPassed(String passedmsg) {
        // 关闭密码输入框
        pwdDialog.dismiss();
        // Setting all three counts to -1 clears the attempt and lock figures left by an earlier
        // showPinLocked.
        pwdDialog.setCounts(-1,-1,-1);

        callService();
    }

    @Override
    public void showPinLocked(String msg, int times, int maxtimes, int locktime) {
        // The presenter supplies times, maxtimes and locktime, and they are handed to the dialog
        // before the error tip is shown so the tip can use them.
        pwdDialog.setCounts(times, maxtimes, locktime);
        pwdDialog.showErrorTip();
    }
}
