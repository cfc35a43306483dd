/*
 * Finds MobileDataResultActivity's result image and result text under the given root and assigns
 * both fields. A missing view throws, and unbind leaves them set.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MobileDataResultActivity_ViewBinding implements Unbinder {
  @UiThread
  public MobileDataResultActivity_ViewBinding(MobileDataResultActivity target, View source) {
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
