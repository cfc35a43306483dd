/*
 * Finds RealViewMirrorActivity's pager and bottom radio group under the given root and assigns
 * both fields. A missing view throws, and unbind leaves the fields set.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;

public class RealViewMirrorActivity_ViewBinding implements Unbinder {
  @UiThread
  public RealViewMirrorActivity_ViewBinding(RealViewMirrorActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollerViewPager.class);
    target.mRgBottom = Utils.findRequiredViewAsType(source, R.id.rgBottom, "field 'mRgBottom'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
