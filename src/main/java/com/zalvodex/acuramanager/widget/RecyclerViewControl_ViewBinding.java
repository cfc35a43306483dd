/*
 * Assigns the four TextView fields of RecyclerViewControl by finding each id under the source view
 * and checking its type. The quoted strings only name the field in the error raised when a view is
 * missing or has the wrong type. unbind does nothing, so the fields keep their views.
 */
package com.zalvodex.acuramanager.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class RecyclerViewControl_ViewBinding implements Unbinder {
  @UiThread
  public RecyclerViewControl_ViewBinding(RecyclerViewControl target, View source) {
    target.mTvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_revocation, "field 'mTvDelete'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
