/*
 * Connects CalendarActivity's fields to its layout. The two arrow images send clicks to
 * onViewClicked through debouncing listeners, and the date label, month view and month pager are
 * looked up as required views of their exact types. A missing id throws an exception that names
 * the field.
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

import com.zalvodex.calendarview.MonthView;
import com.zalvodex.calendarview.MonthViewPager;

public class CalendarActivity_ViewBinding implements Unbinder {
  public View preView;
  public View nextView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvPre' and method 'onViewClicked'");
    target.mIvPre = Utils.castView(view, R.id.ivLeft, "field 'mIvPre'", ImageView.class);
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.ivRight, "field 'mIvNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    // This is the first month view; onMonthChanged later replaces it with the view of the page on
    // screen.
    target.mMonthView = Utils.findRequiredViewAsType(source, R.id.month_calendarView, "field 'mMonthView'", MonthView.class);
    target.mMonthViewPager = Utils.findRequiredViewAsType(source, R.id.month_viewpager, "field 'mMonthViewPager'", MonthViewPager.class);
  }

  /**
   * No reference is cleared; the fields and the stored arrow views keep pointing at their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
