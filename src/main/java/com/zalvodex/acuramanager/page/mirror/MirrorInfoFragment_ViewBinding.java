/*
 * Finds the IMEI, VIN, dealer and date rows of MirrorInfoFragment under the given root and assigns
 * them to its public fields. A missing view or wrong type makes the required lookup throw, and
 * unbind clears nothing.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;

public class MirrorInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public MirrorInfoFragment_ViewBinding(MirrorInfoFragment target, View source) {
    target.mTvImei = Utils.findRequiredViewAsType(source, R.id.tvImei, "field 'mTvImei'", InfoTextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tvVin, "field 'mTvVin'", InfoTextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'mTvShop'", InfoTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", InfoTextView.class);
  }

  @Override
  public void unbind() {
  }
}
