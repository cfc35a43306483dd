/*
 * Binds DriveRankActivity's header field to the required view R.id.vMyRank as a MyRankView; unbind
 * clears nothing.
 */
package com.zalvodex.acuramanager.page.drive;

import com.zalvodex.acuramanager.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DriveRankActivity_ViewBinding implements Unbinder {
  @UiThread
  public DriveRankActivity_ViewBinding(DriveRankActivity target, View source) {
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.vMyRank, "field 'mRankView'", MyRankView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
