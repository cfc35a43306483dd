/*
 * Assigns PinModifyActivity's four view fields by looking each id up under source.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and its message
 * names the field.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.PinInputView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class PinModifyActivity_ViewBinding implements Unbinder {
  @UiThread
  public PinModifyActivity_ViewBinding(PinModifyActivity target, View source) {
    target.mPinInputView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'mPinInputView'", PinInputView.class);
    target.mRlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'mRlHint'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mBtnStrat = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStrat'", Button.class);
  }

  /**
   * Nothing is released and the fields stay assigned; no listeners were attached here.
   */
  @Override
  public void unbind() {
  }
}
