/*
 * Edits a single text value in one of several modes held in the static field mode. Mode 1 changes
 * a Userinfo field chosen by requestCode, mode 2 changes a vehicle's plate number, and mode 4
 * hands a remark back to the caller. initData picks the title bar's right-button save listener
 * from mode. Each save listener validates the trimmed input, then either calls the presenter,
 * which reports success through onAction, or finishes with the text in the result intent.
 * InputFormatWatcher strips illegal characters while the user types.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import account.presenter.ProfilePresenter;
import app.ui.callback.SimpleActionListener;
import app.util.ClickGuard;
import app.util.InputValidator;

public class ModifyInfoActivity extends BaseActivity<SimpleActionListener, ProfilePresenter> implements SimpleActionListener {

  @BindView(R.id.mTitleBar)
  public TitleBar mTitleBar;

  @BindView(R.id.mEtInput)
  public ClearEditText mEtInput;

  @BindView(R.id.mTvRemarks)
  public EditText mTvRemarks;

  @BindView(R.id.mInPutLimit)
  public TextView mInPutLimit;

  @BindView(R.id.mRemarkStack)
  public RelativeLayout mRemarkStack;

  @BindView(R.id.bottom_line)
  public View mBottomLine;

  public boolean isRelation;
  public Userinfo userInfo;
  public int requestCode;
  /**
   * Static, so the value is shared by every instance and stays set after the screen closes. The
   * start methods set it before launching, and initData reads it instead of an intent extra.
   */
  public static int mode;
  public String title;
  public String value;
  public String hintText;
  public String vehicleId;

  @Override
  public ProfilePresenter initPresenter() {
    return new ProfilePresenter();
  }

  public static void startForUserInfo(Activity activity, Userinfo bean, int code, String title, String value, boolean isRelation) {
    // A fast repeated tap returns here before mode is changed or anything is launched;
    // startForVehicleId has no such guard.
    if (ClickGuard.isFastClick()) {
      return;
    }
    mode = 1;
    Intent intent = new Intent(activity, ModifyInfoActivity.class);
    intent.putExtra("requestCode", code);
    intent.putExtra("title", title);
    intent.putExtra("userinfo", bean);
    intent.putExtra("isRelation", isRelation);
    intent.putExtra("value", value);
    activity.startActivityForResult(intent, code);
  }

  public static void startForVehicleId(Activity activity, String vehicleid, int code, String title, String value) {
    mode = 2;
    Intent intent = new Intent(activity, ModifyInfoActivity.class);
    intent.putExtra("requestCode", code);
    intent.putExtra("title", title);
    intent.putExtra("vehicleid", vehicleid);
    intent.putExtra("value", value);
    activity.startActivityForResult(intent, code);
  }

  @Override
  public void onAction() {
    // Mode 1 finishes with result code 302. Any other mode uses mode itself as the result code, so
    // mode 2 returns 2.
    ToastUtils.show(this, title + getString(R.string.success));
    if (mode == 1) {
      setResult(302);
      finish();
    } else {
      setResult(mode);
      finish();
    }
  }

  @Override
  public void initData() {
    Bundle extras = getIntent().getExtras();
    requestCode = extras.getInt("requestCode");
    title = extras.getString("title");
    value = extras.getString("value");
    isRelation = extras.getBoolean("isRelation", false);
    if (mode == 1) {
      // Codes 11, 17 and 18 are the phone-number fields that saveInfoListener checks with
      // checkPhone, so they get the phone keyboard.
      if (requestCode == 11 || requestCode == 17 || requestCode == 18) {
        mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
      }
      mTitleBar.setRightClickListener(saveInfoListener);
      userInfo = (Userinfo) extras.getSerializable("userinfo");
      setupInputView();
    } else if (mode == 2) {
      mTitleBar.setRightClickListener(saveVehicleListener);
      vehicleId = extras.getString("vehicleid");
      setupInputView();
    } else if (mode == 4) {
      mTitleBar.setRightClickListener(saveRemarkListener);
      setupInputView();
    }
  }


  public void setupInputView() {
    // Request 34 uses the fixed remark hint and moves the cursor to the end of the preset value.
    // Other requests build the hint by formatting input_limit with the title and leave the cursor
    // where it is.
    if (requestCode == 34) {
      mTitleBar.setTitleText(title);
      hintText = getString(R.string.remark_limit);
      mEtInput.setHint(hintText);
      if (!TextUtils.isEmpty(value)) {
        mEtInput.setText(value);
        mEtInput.setSelection(value.length());
      }
    } else {
      mTitleBar.setTitleText(title);
      hintText = String.format(getString(R.string.input_limit), title);
      mEtInput.setHint(hintText);
      if (!TextUtils.isEmpty(value)) {
        mEtInput.setText(value);
      }
    }
  }


  @Override
  public void initView(Bundle bundle) {
    setContentView(R.layout.activity_modify_info);
    ButterKnife.bind(this);
    //控制登录游客状态下不可用
    if (ResourcesBeans.isTourist) {
      mTitleBar.touristLoginView.setVisibility(View.GONE);
    }
    // Returning true for KEYCODE_ENTER consumes Enter key events, so they never reach the edit
    // text.
    mEtInput.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_ENTER;
      }
    });
    mEtInput.addTextChangedListener(new InputFormatWatcher());
  }


  public class InputFormatWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Calling setText from inside the watcher fires it again. On that second pass nothing is
      // left to strip, so the equals check ends the loop.
      String v = mEtInput.getText().toString();
      String newValue = InputValidator.stripIllegalChars(v);
      if (!v.equals(newValue)) {
        mEtInput.setText(newValue);
        // value is updated only when stripping actually changed the text.
        value = newValue;
        mEtInput.setSelection(newValue.length());
      }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  }

  public View.OnClickListener saveInfoListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String inputValue = mEtInput.getText().toString().trim();

      // Empty input shows the hint as a toast and saves nothing.
      if (TextUtils.isEmpty(inputValue)) {
        Toast.makeText(ModifyInfoActivity.this, hintText, Toast.LENGTH_SHORT).show();
        return;
      }

      switch (requestCode) {
        case 11:
          if (!InputValidator.checkPhone(mActivity, inputValue)) {
            return;
          }
          userInfo.setPhone(inputValue);
          break;
        case 12:
          // Usernames longer than 16 characters are rejected; a 17-character entry shows the limit
          // toast. Nicknames under 13 get the same check.
          if (inputValue.length() > 16) {
            ToastUtils.show(mActivity, title + getString(R.string.auth_limit_num));
            return;
          }
          userInfo.setUsername(inputValue);
          break;
        case 13:
          if (inputValue.length() > 16) {
            ToastUtils.show(mActivity, title + getString(R.string.auth_limit_num));
            return;
          }
          userInfo.setNickname(inputValue);
          break;
        case 17:
          if (!InputValidator.checkPhone(mActivity, inputValue)) {
            return;
          }
          userInfo.setLinkmanphone1(inputValue);
          break;
        case 18:
          if (!InputValidator.checkPhone(mActivity, inputValue)) {
            return;
          }
          userInfo.setLinkmanphone2(inputValue);
          break;
        // Any other request code saves nothing into userInfo, but userInfo is still submitted
        // below.
        default:
          break;
      }
      // isRelation, passed in by startForUserInfo, chooses between submitUserInfo and
      // saveUserInfo2.
      if (isRelation) {
        mPresenter.submitUserInfo(ModifyInfoActivity.this, userInfo);
      } else {
        mPresenter.saveUserInfo2(ModifyInfoActivity.this, userInfo);
      }
    }
  };

  public View.OnClickListener saveVehicleListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String inputValue = mEtInput.getText().toString().trim();
      // The plate is upper-cased before validation, so "ab123" is checked as "AB123". Empty input
      // goes to checkPlateNumber unchanged.
      if (!TextUtils.isEmpty(inputValue)) {
        inputValue = inputValue.toUpperCase();
      }
      if (!InputValidator.checkPlateNumber(mActivity, inputValue)) {
        return;
      }
      mPresenter.updatePlateNumber(ModifyInfoActivity.this, vehicleId, inputValue);
    }
  };

  public View.OnClickListener saveRemarkListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String inputValue = mEtInput.getText().toString().trim();
      if (TextUtils.isEmpty(inputValue)) {
        Toast.makeText(ModifyInfoActivity.this, hintText, Toast.LENGTH_SHORT).show();
        return;
      }
      // The 10-character limit applies only to request 34; other requests in this mode accept any
      // non-empty length.
      if (requestCode == 34 && inputValue.length() > 10) {
        ToastUtils.show(mActivity, title + getString(R.string.input_limit_crow));
        return;
      }
      // The caller gets the text under "result", with mode as the result code.
      Intent intent = new Intent();
      intent.putExtra("result", inputValue);
      setResult(mode, intent);
      finish();
    }
  };
}
