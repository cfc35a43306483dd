/*
 * Connects HistoryTrackActivity's fields to its layout. The left arrow, the right arrow and the
 * date label each get a debouncing listener that calls onViewClicked, and the title bar and pager
 * are looked up as required views of their types. Any id missing from the layout throws an
 * exception that names the field.
 */
package com.zalvodex.acuramanager.page.drive;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

public class HistoryTrackActivity_ViewBinding implements Unbinder {
  /**
   * The three clickable views whose listeners this binding set, held for as long as the binding
   * lives.
   */
  public View leftView;
  public View rightView;
  public View dateView;

  @UiThread
  public HistoryTrackActivity_ViewBinding(HistoryTrackActivity target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tvDate, "field 'mTvDate'", TextView.class);
    dateView = view;
    // Debouncing drops taps that arrive before the main thread runs its pending post, so a quick
    // double tap on the date opens the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", LeftScrollerViewPager.class);
  }

  /**
   * Clears nothing; the fields and the stored views stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
