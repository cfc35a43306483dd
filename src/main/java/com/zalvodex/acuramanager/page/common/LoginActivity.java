/*
 * Runs a phone-number and verification-code login screen for two kinds of user, chosen with a
 * radio group that sets isIntentionUser. The send button's listener and attemptLogin validate the
 * input and, based on that flag, call different presenter methods for the code request and for the
 * login. The TripView callbacks implemented here open the next screen and finish this one. A
 * tourist link skips login. Span-styled agreement text opens the two agreement screens, and a
 * layout listener hides the logo and tourist link while the visible window frame ends well above
 * the screen bottom, as when the soft keyboard is open.
 */
package com.zalvodex.acuramanager.page.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.intentionuser.IntentionOrderActivity;
import com.zalvodex.acuramanager.page.user.PinModifyActivity;
import com.zalvodex.acuramanager.page.user.RelationUserActivity;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;
import com.zalvodex.acuramanager.widget.MarqueeTextView;

import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.login.presenter.LoginPresenter;
import app.login.view.TripView;
import app.util.InputValidator;
import app.util.KeyboardUtils;
import app.util.LoginNavigationUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;

public class LoginActivity extends BaseActivity<TripView, LoginPresenter> implements TripView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mEtAccount)
    public ClearEditText mEtAccount;
    @BindView(R.id.mBtnSend)
    public CountDownButton mBtnSend;
    @BindView(R.id.mEtVerify)
    public ClearEditText mEtVerify;
    @BindView(R.id.mBtnLogin)
    public Button mBtnLogin;
    @BindView(R.id.mRlLogo)
    public RelativeLayout mRlLogo;
    @BindView(R.id.mTourist)
    public TextView mTourist;

    @BindView(R.id.mTvAgreementHandle)
    public TextView mTvAgreementHandle;
    @BindView(R.id.marqueeTextView)
    public MarqueeTextView marqueeTextView;
    @BindView(R.id.checkbox)
    public CheckBox mCheckbox;
    @BindView(R.id.mRgdifUser)
    public RadioGroup mRgdifUser;
    @BindView(R.id.mBtnVehicleOwner)
    public RadioButton mBtnVehicleOwner;
    @BindView(R.id.mBtnVehicleIntention)
    public RadioButton mBtnVehicleIntention;
    @BindView(R.id.mRlMain)
    public RelativeLayout mRlMain;
    public Unbinder unbinder;
    /**
     * False means the owner flow: code type "login" and loginByAccount. True means code type
     * "depositlogin" and loginByPhone. Only onCheckedChanged changes it.
     */
    public boolean isIntentionUser = false;

    @Override
    public boolean isRetrieveUserInfo() {
        return false;
    }
    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task before login starts, so
     * Back cannot return to an earlier screen. NEW_TASK also lets a non-activity context start it.
     */
    public static void startLogin(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView, because the required views are looked up in the
        // content just set. Every field used below depends on it.
        unbinder = ButterKnife.bind(this);
        BaseActivity.setTranslucent(this);

        mRgdifUser.setOnCheckedChangeListener(this);
        marqueeTextView.startMarquee();

        mBtnSend.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
            @Override
            public boolean canStart() {
                if (!NetworkUtils.isConnected(mActivity)) {
                    ToastUtils.show(mActivity,
                            getString(R.string.tip_setting_network));
                    return false;
                }else{
                    String phone = mEtAccount.getText().toString().trim();
                    if (InputValidator.checkPhone(LoginActivity.this, phone)) {
                        // Only the owner flow records the analytics event. The intention flow
                        // sends its request without one.
                        if(!isIntentionUser){
                            MobclickAgent.onEvent(mActivity, "login_get_verifycode");
                            mPresenter.submitVerification(phone,"login");
                        }else{
                            mPresenter.submitVerification(phone,"depositlogin");
                        }
                        // Focus moves to the code field so the user can type the code as soon as
                        // it arrives.
                        mEtVerify.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
        setupKeyboardListener();

        MobclickAgent.onEvent(mActivity, "car_owner_user");

        // The span offsets are hard-coded against this exact string (23 chars). [8,14) covers the
        // quoted 服务协议 including both quotes. [16,23) starts at the space after 和 and runs to the
        // end, so editing the text means recounting both ranges.
        String agreementStr = "我已阅读并同意 \"服务协议\" 和 \"隐私协议\"";
        SpannableStringBuilder style = new SpannableStringBuilder(agreementStr);
        style.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                ClauseActivity.startWithFlag(mActivity, 1, 1);
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate colour span covers the same range as the clickable span.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d6983c")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserSecurityActivity.start(mActivity, 1);
            }
        }, 16, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d6983c")), 16, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick fires only when the TextView uses LinkMovementMethod, so without
        // this line both links would be inert.
        mTvAgreementHandle.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreementHandle.setText(style);
        mTvAgreementHandle.setHighlightColor(Color.parseColor("#00000000"));//去点击背景
    }

    /**
     * Checks run in order: network first, then phone, code and agreement. The && chain stops at
     * the first failing check. The keyboard is hidden on every path except the offline early
     * return.
     */
    public final void attemptLogin() {

        if (!NetworkUtils.isConnected(mActivity)) {
            ToastUtils.show(mActivity, getString(R.string.tip_setting_network));
            return;
        }

        String phone = mEtAccount.getText().toString().trim();
        String verification = mEtVerify.getText().toString().trim();

        boolean isAgreement = mCheckbox.isChecked();

        if (InputValidator.checkPhone(this, phone)
                && InputValidator.checkNotEmpty(this, verification) && InputValidator.checkAgreed(this, isAgreement)) {
            if(!isIntentionUser) {
                MobclickAgent.onEvent(mActivity, "click_login");
                mPresenter.loginByAccount(phone, verification);
            }else{
                mPresenter.loginByPhone(phone, verification);
            }
        }
        KeyboardUtils.hideKeyboard(mActivity,mEtVerify);
    }

    /**
     * ResourcesBeans.isTourist is static, so its value outlives this screen. A real login attempt
     * clears it before anything else, and the tourist path sets it, loads resources, opens the
     * main screen and finishes this one.
     */
    @OnClick(value = {R.id.mBtnLogin, R.id.mTourist})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.mBtnLogin:
                ResourcesBeans.isTourist = false;
                attemptLogin();
                break;
            case R.id.mTourist:
                MobclickAgent.onEvent(this, "click_demoMode");
                ResourcesBeans.isTourist = true;
                mPresenter.initResources(this);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Like the other navigation callbacks here, it finishes the login screen after starting the
     * next one, so Back does not return to it.
     */
    @Override
    public void showBindVehicle(String phone, int userType) {
        BindCarActivity.start(this, userType, phone);
        finish();
    }

    @Override
    public void showPinSetup() {
        PinModifyActivity.start(mActivity, 1);
        finish();
    }

    @Override
    public void showNoVehicle() {
        // Only the granted path is handled here. The dialog appears only after the call permission
        // is granted, and the grant reaches this callback only through onRequestPermissionsResult.
        PermissionRequester.requestCallPhonePermission(mActivity, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                showServiceCallDialog();
            }
        });
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show(this, getString(R.string.tip_login_jiaoyanche));
    }

    @Override
    public void onCodeSendFailed() {
        // Resets the send button that canStart allowed to count down, so the user can request a
        // code again at once.
        mBtnSend.reset();
    }

    @Override
    public void navigateByUserType(int userType) {
        // User types 1 and 3 go to the main screen, 4 to the intention order, and 2 to relation
        // setup. Any other value opens nothing here, but the post-login hook still runs and the
        // screen still finishes.
        if(userType == 3 || userType == 1){
            MobclickAgent.onEvent(mActivity, "owneruser_normal_login");
            startActivity(new Intent(this, MainActivity.class));
        }else if(userType == 4){
            IntentionOrderActivity.start(this);
        }else if(userType == 2){
            RelationUserActivity.start(this);
        }
        LoginNavigationUtils.setLoginMode(this, 2);
        finish();
    }

    @Override
    public void onClauseAccepted(int type) {
        // The accepted clause type is treated as a user type and routed through the same branches
        // as a normal login.
        navigateByUserType(type);
    }

    public void showServiceCallDialog() {
        final MessageDialog dialog = new MessageDialog(mActivity);
        dialog.setTitleText(getString(R.string.title_contact));
        // The same number appears in the message and in the tel: URI, so both must change
        // together.
        dialog.setMessage(getString(R.string.text_tel_service_call, "4000123456"));
        // The negative button places the call and the positive button only cancels.
        dialog.setNegativeButton(getString(R.string.btn_call), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials directly instead of opening the dialer, so it relies on the
                // permission requested in showNoVehicle.
                Intent intentPhone = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + "4000123456"));
                startActivity(intentPhone);
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running animation on the logo view. The null check guards the case where the
        // field was never bound.
        if (mRlLogo != null) {
            mRlLogo.animate().cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared manager, which dispatches the callback registered in
        // showNoVehicle; without this the callback never runs.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The 150 threshold is in raw pixels. On a 1920 px screen, a keyboard that moves the visible
     * frame's bottom to 1100 gives a difference of 820, so the logo and tourist link are hidden. A
     * difference of 150 or less, as with a small system bar, shows them again. The listener is
     * never removed and runs on every layout pass.
     */
    public final void setupKeyboardListener() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        mRlMain.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mRlMain.getWindowVisibleDisplayFrame(r);
                        int heightDiff = screenHeight - (r.bottom);
                        if (heightDiff > 150) {
                            mRlLogo.setVisibility(View.GONE);
                            mTourist.setVisibility(View.GONE);
                        } else {
                            mRlLogo.setVisibility(View.VISIBLE);
                            mTourist.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 链接保持链接颜色，去除下划线
     */
    public abstract class NoUnderlineClickableSpan extends ClickableSpan {
        /**
         * super is not called, so ClickableSpan's default draw state is replaced. The colour falls
         * back to the paint's link colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Unknown ids fall into the default branch and are handled like the owner button, so the
        // flag and the button colours always match one of the two states.
        switch (i) {
            case R.id.mBtnVehicleOwner:
                isIntentionUser = false;
                mBtnVehicleOwner.setTextColor(mActivity.getResources().getColor(R.color.white));
                mBtnVehicleIntention.setTextColor(mActivity.getResources().getColor(R.color.text_color_f6));
                // The owner selection logs the same event that initView logs when the screen
                // opens.
                MobclickAgent.onEvent(mActivity, "car_owner_user");
                break;
            case R.id.mBtnVehicleIntention:
                isIntentionUser = true;
                mBtnVehicleIntention.setTextColor(mActivity.getResources().getColor(R.color.white));
                mBtnVehicleOwner.setTextColor(mActivity.getResources().getColor(R.color.text_color_f6));
                break;
            default:
                isIntentionUser = false;
                mBtnVehicleOwner.setTextColor(mActivity.getResources().getColor(R.color.white));
                mBtnVehicleIntention.setTextColor(mActivity.getResources().getColor(R.color.text_color_f6));
                break;
        }

    }
}
