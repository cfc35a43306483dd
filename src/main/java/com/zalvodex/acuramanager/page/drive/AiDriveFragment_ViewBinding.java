/*
 * Connects AiDriveFragment's fields to the views in its layout and sends clicks on the track and
 * history-route labels to onViewClicked. Each lookup uses a required-view helper, which throws an
 * exception naming the field when the id is not in the inflated layout.
 */
package com.zalvodex.acuramanager.page.drive;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.ErrorView;
import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

public class AiDriveFragment_ViewBinding implements Unbinder {
  /**
   * The two clickable views whose listeners this binding set.
   */
  public View trackView;
  public View historyRouteView;

  @UiThread
  public AiDriveFragment_ViewBinding(AiDriveFragment target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    target.mTvAnnualReport = Utils.findRequiredViewAsType(source, R.id.tvAnnualReport, "field 'mTvAnnualReport'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTrack, "field 'mTvTrack' and method 'onViewClicked'");
    target.mTvTrack = Utils.castView(view, R.id.tvTrack, "field 'mTvTrack'", TextView.class);
    trackView = view;
    // The debouncing listener drops clicks until the main thread has run its pending post, so
    // quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistoryRoute, "field 'mTvHistoryRoute' and method 'onViewClicked'");
    target.mTvHistoryRoute = Utils.castView(view, R.id.tvHistoryRoute, "field 'mTvHistoryRoute'", TextView.class);
    historyRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", LeftScrollerViewPager.class);
  }

  /**
   * Clears nothing; the fragment's fields and the stored views keep their references after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
