/*
 * Changes the phone number bound to the account in stages on one screen, chosen by mode. In the
 * first stage the user enters the old number with an SMS code and submits it directly to
 * PhonePresenter. In stage 2 the same fields take the new number, and submitting first shows a
 * confirmation dialog. The presenter reports through the MultiActionListener callbacks. Once
 * onPhoneUpdated is called, the screen returns MODIFY, finishes and logs the user out to the login
 * page. The forgotten-PIN link opens PinFindActivity, whose result 100 also moves this screen to
 * stage 2.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import account.presenter.PhonePresenter;
import app.ui.callback.MultiActionListener;
import app.util.ClickGuard;
import app.util.InputValidator;
import app.dialog.MessageDialog;

/**
 * 描述: 修改绑定手机号
 */
public class PhoneResetActivity extends BaseActivity<MultiActionListener, PhonePresenter> implements MultiActionListener {

    /**
     * Result code handed back to the launching activity by onPhoneUpdated before this screen closes.
     */
    public static final int MODIFY = 302;


    public TitleBar titleBar;
    public ClearEditText phoneEdit;
    public ClearEditText codeEdit;
    public Button submitButton;
    public CountDownButton countDownButton;
    public TextView forgotPinView;
    public RelativeLayout phoneLayout;

    /**
     * 同一个界面,用于区分重置手机号和输入新手机号
     */
    public int mode;

    /**
     * 提示确认对话框
     */
    public MessageDialog dialog;


    /**
     * @param type 0表示重置手机号：填写原手机号码
     *             2表示输入新手机号：直接填写新手机号
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, PhoneResetActivity.class);
        intent.putExtra("type", type);
        // The MODIFY result set in onPhoneUpdated reaches the caller under request code 1.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onPhoneVerified() {
        // 类型1时直接切换到输入新手机号,否则先校验原手机号
        if (mode == 1) {
            updateMode(2);
        } else {
            mPresenter.verifyPhone(mActivity, phoneEdit.getText().toString().trim());
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(this, getString(R.string.sign_successs));
    }

    @Override
    public void onCodeSendFailed() {
        // Stopping the countdown lets the user ask for another code at once instead of waiting for
        // it to run out.
        countDownButton.reset();
    }

    @Override
    public void onPhoneUpdated() {
        ToastUtils.showToast(mActivity, getString(R.string.sign_invalid));
        // The result must be set before finish so the caller receives MODIFY. The logout
        // afterwards clears the session and opens the login screen.
        setResult(MODIFY);
        finish();
        logoutToLogin();
    }

    public final void updateMode(int mode) {
        this.mode = mode;
        // Only mode 2 hides the phone layout and clears both fields. Clearing the code and
        // resetting the countdown keeps a code sent for the old number from being submitted with
        // the new one. Any other mode keeps the fields as they are and shows the reset title.
        if (mode == 2) {
            phoneLayout.setVisibility(View.GONE);
            titleBar.setTitleText(getString(R.string.new_phone_number));
            phoneEdit.setText("");
            codeEdit.setText("");
            phoneEdit.setHint("请输入新手机号");
            countDownButton.reset();
        } else {
            titleBar.setTitleText(getString(R.string.phone_reset_title));
            phoneEdit.setHint("请输入原手机号码");
        }
    }

    @Override
    public PhonePresenter initPresenter() {
        return new PhonePresenter();
    }

    @Override
    public void initData() {
        int type = getIntent().getIntExtra("type", 0);

        // When the intent has no "type", mode 0 starts the old-number stage.
        updateMode(type);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_reset);

        titleBar = findView(R.id.titlebar);
        phoneEdit = findView(R.id.edittext_phone);
        codeEdit = findView(R.id.edittext_code);
        submitButton = findView(R.id.button_submit);
        countDownButton = findView(R.id.btn_code);
        forgotPinView = findView(R.id.forgotPin);
        phoneLayout = findView(R.id.phoneLayout);

        // 设置默认按钮文本
        submitButton.setText(R.string.next_step);

        // The countdown starts only when canStart returns true. The code request is sent inside
        // the check, so a true return always comes with a sendPhoneCode call. If sending fails,
        // onCodeSendFailed resets the button.
        countDownButton.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
            @Override
            public boolean canStart() {
                if (!NetworkUtils.isConnected(mActivity)) {
                    ToastUtils.showToast(mActivity, getString(R.string.net_err));
                    return false;
                }

                String phone = phoneEdit.getText().toString().trim();
                if (InputValidator.checkPhone(mActivity, phone)) {
                    mPresenter.sendPhoneCode(mActivity, phone);
                    return true;
                }
                return false;
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected(mActivity)) {
                    ToastUtils.showToast(mActivity, getString(R.string.net_err));
                    return;
                }

                String code = codeEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();

                // A submit needs a valid number and a non-empty code. In mode 2 it goes through
                // the confirmation dialog, which passes true as updatePhone's last argument; every
                // other mode calls updatePhone directly with false.
                if (InputValidator.checkPhone(mActivity, phone) && InputValidator.checkNotEmpty(mActivity, code)) {
                    if (mode == 2) {
                        showConfirmDialog(phone, code);
                    } else {
                        mPresenter.updatePhone(mActivity, phone, code, false);
                    }
                }
            }
        });
        forgotPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so PinFindActivity is not opened twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Type 1 makes PinFindActivity finish with result 100 instead of opening a new
                // PhoneResetActivity, and onActivityResult turns that result into stage 2.
                PinFindActivity.launch(mActivity, 1);
            }
        });
    }

    public final void logoutToLogin() {
        LoginManager userManager = LoginManager.getInstance();
        userManager.logout(mActivity);
        LoginActivity.startLogin(this);
    }

    /**
     * 确认用户手机号修改顺序操作
     */
    public final void showConfirmDialog(final String phone, final String code) {
        // One dialog is reused across submits. The message and both listeners are set again each
        // time so they use the latest phone and code.
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        dialog.setTitleText("提示");
        dialog.setMessage(getString(R.string.confirm_phone_user_input, phone));
        // The positive button is labelled cancel and only dismisses. The negative button, labelled
        // next step, sends the update.
        dialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(getString(R.string.next_step),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updatePhone(mActivity, phone, code, true);
                dialog.dismiss();
            }
        });

        // Skips showing when the dialog is already up or the activity is destroyed, since a dialog
        // cannot be shown for an activity that is gone.
        if (!dialog.isShowing() && !isDestroyed()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the result PinFindActivity sets in its mode-1 path. The request code is not
        // checked, so any child screen returning 100 switches to stage 2.
        if (resultCode == 100) {
            updateMode(2);
        }
    }
}
