/*
 * Binds LoginActivity's fields to the views found in the given root view, and routes clicks on the
 * login button and the tourist link to onClickView. Each lookup throws if the view is missing or
 * has the wrong type. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.zalvodex.acuramanager.page.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;
import com.zalvodex.acuramanager.widget.MarqueeTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can remove the login button's listener.
   */
  public View loginButtonView;

  public View touristView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.mRgdifUser = Utils.findRequiredViewAsType(source, R.id.mRgdifUser, "field 'mRgdifUser'", RadioGroup.class);
    target.mBtnVehicleOwner = Utils.findRequiredViewAsType(source, R.id.mBtnVehicleOwner, "field 'mBtnVehicleOwner'", RadioButton.class);
    target.mBtnVehicleIntention = Utils.findRequiredViewAsType(source, R.id.mBtnVehicleIntention, "field 'mBtnVehicleIntention'", RadioButton.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.mEtAccount, "field 'mEtAccount'", ClearEditText.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.mBtnSend, "field 'mBtnSend'", CountDownButton.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.mEtVerify, "field 'mEtVerify'", ClearEditText.class);
    View view;
    // findRequiredView followed by castView lets one lookup fill the field and also attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'onClickView'");
    target.mBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled, so a double tap does not submit the login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mRlLogo = Utils.findRequiredViewAsType(source, R.id.mRlLogo, "field 'mRlLogo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mTourist, "field 'mTourist' and method 'onClickView'");
    target.mTourist = Utils.castView(view, R.id.mTourist, "field 'mTourist'", TextView.class);
    touristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mTvAgreementHandle = Utils.findRequiredViewAsType(source, R.id.mTvAgreementHandle, "field 'mTvAgreementHandle'", TextView.class);
    target.marqueeTextView = Utils.findRequiredViewAsType(source, R.id.marqueeTextView, "field 'marqueeTextView'", MarqueeTextView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.mRlMain, "field 'mRlMain'", RelativeLayout.class);
    // This lookup uses the AppCompat library's R class for the checkbox id rather than the app's
    // own R class.
    target.mCheckbox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Only the click listeners and the two held views are cleared. The view fields set on the
    // activity stay assigned.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    touristView.setOnClickListener(null);
    touristView = null;
  }
}
