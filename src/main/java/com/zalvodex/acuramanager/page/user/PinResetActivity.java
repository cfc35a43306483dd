/*
 * Lets the user reset a PIN by proving a phone number. The countdown button asks the presenter to
 * send a code, the verify button submits phone and code, and the reset link either loads a service
 * number to call or opens PinFindActivity. Each action checks the network first and shows a toast
 * when offline. Presenter results come back through the InputListener callbacks, which reset the
 * countdown, show the call dialog or open the next screen.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import account.presenter.PhonePinPresenter;
import app.ui.callback.InputListener;
import app.util.ClickGuard;
import app.util.InputValidator;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.dialog.MessageDialog;

/**
 * Gets a PIN reset by verifying a phone number and code; after the presenter reports success
 * through onSmsChecked, it opens PinModifyActivity in mode 2.
 */
public class PinResetActivity extends BaseActivity<InputListener, PhonePinPresenter> implements InputListener {
  /**
   * Created on first use in onServicePhoneLoaded and reused after that.
   */
  public MessageDialog callDialog;

  @BindView(R.id.btn_send)
  public CountDownButton mBtnSend;
  @BindView(R.id.et_account)
  public ClearEditText mEtAccount;
  @BindView(R.id.et_code)
  public ClearEditText mEtCode;
  @BindView(R.id.btn_verify)
  public Button mBtnVerify;
  @BindView(R.id.tv_reset)
  public TextView mTvReset;

  @BindView(R.id.title_bar)
  public TitleBar mTitleBar;
  @BindView(R.id.rl_hint)
  public RelativeLayout mRlHint;

  @Override
  public void onCodeSent() {
    // The code request was accepted; the countdown started by canStart keeps running.
    ToastUtils.showToast(PinResetActivity.this, getString(R.string.phone_verify_wait));
  }

  @Override
  public void onCodeSendFailed() {
    // Stops the countdown so the send button can be pressed again after a failed send.
    mBtnSend.reset();
  }

  @Override
  public void onSmsChecked() {
    PinModifyActivity.start(PinResetActivity.this, 2);
    // Finished so that going back from PinModifyActivity does not return to this form.
    finish();
  }

  /**
   * Shows a call prompt for the given number. The dialog is created once
   * and reused, and its buttons are rebound on every call. The isShowing and isDestroyed checks
   * avoid showing it twice, or showing it after the activity has been torn down.
   */
  @Override
  public void onServicePhoneLoaded(String phone) {
    if (callDialog == null) {
      callDialog = new MessageDialog(mActivity);
    }
    callDialog.setTitleText(getString(R.string.common_tip));
    callDialog.setMessage(getString(R.string.network_error2));
    callDialog.setNegativeButton(getString(R.string.call), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_CALL needs the phone-call permission, so the call starts only in the granted
        // callback; if permission is refused, the dialog is not dismissed here.
        PermissionRequester.requestCallPhonePermission(mActivity,
          new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
              // phone is the number passed to this method, turned into a tel: URI.
              Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
              startActivity(intent);
              callDialog.dismiss();
            }
          });
      }
    });
    callDialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        callDialog.dismiss();
      }
    });
    if (!this.callDialog.isShowing() && !isDestroyed()) {
      this.callDialog.show();
    }

  }

  @Override
  public void initData() {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_pin_reset);
    ButterKnife.bind(this);
    mBtnSend.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
      @Override
      public boolean canStart() {
        if (!NetworkUtils.isConnected(mActivity)) {
          ToastUtils.showToast(mActivity, getString(R.string.network_error));
          return false;
        } else {
          String phone = mEtAccount.getText().toString().trim();
          if (InputValidator.checkPhone(mActivity, phone)) {
            mPresenter.verifyPin(mActivity, phone);
            return true;
          }
          return false;
        }
      }
    });

    // Both fields are re-read and trimmed on each click; the request is sent only when the phone
    // passes checkPhone and the code is not empty.
    mBtnVerify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!NetworkUtils.isConnected(mActivity)) {
          ToastUtils.showToast(mActivity, getString(R.string.network_error));
        } else {
          String code = mEtCode.getText().toString().trim();
          String phone = mEtAccount.getText().toString().trim();
          if (InputValidator.checkPhone(mActivity, phone) && InputValidator.checkNotEmpty(mActivity, code)) {
            mPresenter.updatePin(mActivity, phone, code, false);
          }
        }
      }
    });

    mTvReset.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Ignores rapid repeat taps so one tap starts one lookup or one screen launch.
        if (ClickGuard.isFastClick()) {
          return;
        }
        if (!NetworkUtils.isConnected(mActivity)) {
          ToastUtils.showToast(mActivity, getString(R.string.network_error));
        } else {
          // Users with usertype 1 get the service-number call prompt; all others go to
          // PinFindActivity with 2.
          if (LoginManager.getInstance().getUserinfo().getUsertype() == 1) {
            mPresenter.loadPhone(mActivity);
          } else {
            PinFindActivity.launch(mActivity, 2);
          }
        }
      }
    });

  }

  @Override
  public PhonePinPresenter initPresenter() {
    return new PhonePinPresenter();
  }
}
