/*
 * Resets a password with a phone number, an SMS verification code and a new password entered
 * twice. The send-code button asks PasswordPresenter for a code only after the network and phone
 * checks pass. If sending fails, the button's countdown is reset. The submit button checks the
 * network first, then submit validates the fields in a fixed order and calls resetPassword. On
 * success the screen shows a message and goes to login.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;

import app.login.presenter.PasswordPresenter;
import app.login.view.LoadingView;
import app.util.InputValidator;

import app.util.ToastUtils;

/**
 *  密码重置界面
 */
public class ResetPwdActivity extends BaseActivity<LoadingView, PasswordPresenter> implements LoadingView {
    /**
     * Bound in initView by findView, so these fields are null until that has run.
     */
    public ClearEditText phoneEdit;//电话号码
    public ClearEditText newPwdEdit;//新密码
    public ClearEditText confirmPwdEdit;//密码确认
    public ClearEditText codeEdit;//验证码
    public Button submitButton;//提交按钮
    public CountDownButton sendCodeButton;//验证码发送按钮

    @Override
    public PasswordPresenter initPresenter() {
        return new PasswordPresenter();
    }

    /**
     * 重置密码
     */
    public final void submit() {

        // Every field is trimmed, so spaces at the ends of the two passwords are dropped before
        // they are compared and sent.
        final String phone = phoneEdit.getText().toString().trim();
        String randomkey = codeEdit.getText().toString().trim();
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();

        // Each check stops at the first failure; the InputValidator calls take the context,
        // presumably to show their own message, while the two confirm checks below show a toast
        // directly.
        if (!InputValidator.checkPhone(ResetPwdActivity.this, phone)) {
            return;
        }

        if (!InputValidator.checkNotEmpty(ResetPwdActivity.this, randomkey)) {
            return;
        }

        if (!InputValidator.checkNotEmptyPassword(ResetPwdActivity.this, newPwd)) {
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.show(ResetPwdActivity.this, getString(R.string.msg_confirm_password));
            return;
        }
        // The comparison is case-sensitive: "Abc1" and "abc1" are rejected as different passwords.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.show(ResetPwdActivity.this, getString(R.string.msg_no_same_password));
            return;
        }
        // The code is sent as randomkey; the outcome comes back through onPasswordReset.
        mPresenter.resetPassword(ResetPwdActivity.this, phone, randomkey, newPwd);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_reset_layout);
        phoneEdit = (ClearEditText) findView(R.id.edt_phone);
        newPwdEdit = (ClearEditText) findView(R.id.edt_password);
        confirmPwdEdit = (ClearEditText) findView(R.id.edt_repassword);
        codeEdit = (ClearEditText) findView(R.id.edt_verify_code);
        sendCodeButton = (CountDownButton) findView(R.id.btn_code);
        submitButton = (Button) findView(R.id.btn_ok);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected(mActivity)) {
                    ToastUtils.show(mActivity, getString(R.string.msg_network_error));
                    return;
                }
                submit();
            }
        });
        sendCodeButton.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
            @Override
            public boolean canStart() {
                if (!NetworkUtils.isConnected(mActivity)) {//网络判断
                    ToastUtils.show(mActivity, getString(R.string.msg_network_error));
                    return false;
                }
                final String phone = phoneEdit.getText().toString().trim();
                if (!InputValidator.checkPhone(ResetPwdActivity.this, phone)) {
                    return false;
                }
                mPresenter.requestResetCode(ResetPwdActivity.this, phone);
                return true;
            }
        });
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show(ResetPwdActivity.this, getString(R.string.code_send_ok));
    }

    @Override
    public void onCodeSendFailed() {
        // Ends the countdown that canStart began, so a new code can be requested at once.
        sendCodeButton.reset();
    }

    @Override
    public void onPasswordReset() {
        ToastUtils.show(ResetPwdActivity.this, getString(R.string.msg_password_update_ok));
        LoginActivity.startLogin(ResetPwdActivity.this);//密码已修改，回到登录界面
    }
}
