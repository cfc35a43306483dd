/*
 * Looks up the guide screen's view pager and radio group in the given root view and assigns them
 * to the activity's fields. ButterKnife's required lookup throws if either view is missing or has
 * another type.
 */
package com.zalvodex.acuramanager.page.common;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class GuideActivity_ViewBinding implements Unbinder {
  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.guide_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  /**
   * Releases nothing, so the activity keeps both view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
