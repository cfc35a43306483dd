/*
 * Resets a forgotten password with a verification code. The count-down button asks the presenter
 * to send a code to the entered phone. The submit button sends the phone, the code and the new
 * password. Both actions check the network first. Presenter callbacks show toasts, re-arm the code
 * button when sending fails, and open login once the reset succeeds.
 */
package com.zalvodex.acuramanager.page.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;

import app.login.presenter.PasswordPresenter;
import app.login.view.LoadingView;
import app.util.InputValidator;
import app.util.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity<LoadingView, PasswordPresenter> implements LoadingView {

	public ClearEditText phoneEdit;
	public ClearEditText passwordEdit;
	public ClearEditText codeEdit;
	public CountDownButton codeButton;
	public Button submitButton;

	@Override
	public PasswordPresenter initPresenter() {
		return new PasswordPresenter();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_forget);
		phoneEdit = (ClearEditText) findView(R.id.forget_phone_edit);
		passwordEdit = (ClearEditText) findView(R.id.forget_pwd_edit);
		codeEdit = (ClearEditText) findView(R.id.forget_vcode_edit);
		codeButton = (CountDownButton) findView(R.id.forget_getcode_button);
		submitButton = (Button) findView(R.id.forget_submit_button);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetworkUtils.isConnected(mActivity)) {
					ToastUtils.showToast(mActivity, getString(R.string.net_work_error));
					return;
				}
				submitReset();
			}
		});
		codeButton.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
			@Override
			public boolean canStart() {
				if (!NetworkUtils.isConnected(mActivity)) {
					ToastUtils.showToast(mActivity, getString(R.string.net_work_error));
					return false;
				}
				String phone = phoneEdit.getText().toString().trim();
				if (InputValidator.checkPhone(ForgetActivity.this, phone)) {
					mPresenter.requestResetCode(ForgetActivity.this, phone);
					return true;
				} else {
					return false;
				}
			}
		});

	}

	@Override
	public void initData() {
	}

	/**
	 * Checks the phone, then the code, then the password. The && chain stops at the first check
	 * that fails, and the presenter is called only when all three pass.
	 */
	public final void submitReset() {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		// The password is trimmed, so leading and trailing spaces never become part of the new
		// password.
		String password = passwordEdit.getText().toString().trim();

		// 验证送检
		if (InputValidator.checkPhone(ForgetActivity.this, phone)
				&& InputValidator.checkNotEmpty(ForgetActivity.this, code)
				&& InputValidator.checkNotEmptyPassword(ForgetActivity.this, password)) {
			mPresenter.resetPassword(ForgetActivity.this, phone, code, password);
		}
	}

	@Override
	public void onCodeSent() {
		ToastUtils.showToast(ForgetActivity.this, getString(R.string.send_verifycode_success_hint));
	}

	@Override
	public void onCodeSendFailed() {
		// Stops the countdown so the user can ask for a code again straight away.
		codeButton.reset();
	}

	@Override
	public void onPasswordReset() {
		ToastUtils.showToast(ForgetActivity.this, getString(R.string.pwd_find_success_hint));
		// Opens login without finishing this activity here.
		LoginActivity.startLogin(this);
	}
}
