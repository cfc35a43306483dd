/*
 * Fills PinResetActivity's seven view fields from the layout under source, each through
 * Utils.findRequiredViewAsType, which throws when an id is absent or the view is of another class.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.ClearEditText;
import com.zalvodex.acuramanager.widget.CountDownButton;
import com.zalvodex.acuramanager.widget.TitleBar;

public class PinResetActivity_ViewBinding implements Unbinder {
  @UiThread
  public PinResetActivity_ViewBinding(PinResetActivity target, View source) {
    // mBtnSend must be a CountDownButton, since the activity sets its countdown listener and calls
    // reset on it.
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", CountDownButton.class);
    // Both inputs are ClearEditText; the activity reads and trims their text.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    target.mBtnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'mBtnVerify'", Button.class);
    // Only the view is stored here; its click handler is set in PinResetActivity.initView.
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'mRlHint'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Only fields are bound; there are no listeners to release.
  }
}
