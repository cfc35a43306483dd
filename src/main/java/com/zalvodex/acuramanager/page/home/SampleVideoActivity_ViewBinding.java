/*
 * Binds SampleVideoActivity's player view and its clickable background view from the given root.
 * Both lookups are required, so a missing view fails at bind time with the quoted field name.
 */
package com.zalvodex.acuramanager.page.home;

import com.zalvodex.acuramanager.R;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.video.SampleVideo;

public class SampleVideoActivity_ViewBinding implements Unbinder {
  @UiThread
  public SampleVideoActivity_ViewBinding(SampleVideoActivity activity, View view) {
    super();
    activity.mSampleVideo = Utils.findRequiredViewAsType(view, R.id.mSampleVideo, "field \'mSampleVideo\'", SampleVideo.class);
    // findRequiredView returns a plain View, so no type check is done for this field.
    activity.mBackgroundView = Utils.findRequiredView(view, 16908290, "field \'mBackgroundView\'");
  }

  @Override
  public void unbind() {
  }
}
