/*
 * Binds the title bar, tab layout and pager of TravelRankListActivity by id when constructed,
 * failing if any of them is missing; unbind nulls those fields and the target, and throws if
 * called a second time.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

public class TravelRankListActivity_ViewBinding implements Unbinder {
  private TravelRankListActivity target;

  @UiThread
  public TravelRankListActivity_ViewBinding(TravelRankListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
