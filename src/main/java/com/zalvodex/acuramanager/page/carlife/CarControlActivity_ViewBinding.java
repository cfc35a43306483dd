/*
 * Binds CarControlActivity's views by id and routes clicks on the reset, unlock and lock views to
 * its onViewClick. Each lookup fails with the quoted field description if the id is missing from
 * the layout or the view has another type, so the activity's layout must contain every id listed
 * here. The three clickable views are also kept in this object's fields after their listeners are
 * set.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class CarControlActivity_ViewBinding implements Unbinder {
  public View resetView;
  public View unlockView;
  public View lockView;

  @UiThread
  public CarControlActivity_ViewBinding(CarControlActivity target, View source) {
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // Reset is fetched as a plain view first so the same object can receive both the typed field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.mTvReset, "field 'mTvReset' and method 'onViewClick'");
    target.mTvReset = Utils.castView(view, R.id.mTvReset, "field 'mTvReset'", TextView.class);
    resetView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.mIvLeftTop, "field 'mIvLeftTop'", ImageView.class);
    target.mIvRightTop = Utils.findRequiredViewAsType(source, R.id.mIvRightTop, "field 'mIvRightTop'", ImageView.class);
    target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.mIvLeftBottom, "field 'mIvLeftBottom'", ImageView.class);
    target.mIvRightBottom = Utils.findRequiredViewAsType(source, R.id.mIvRightBottom, "field 'mIvRightBottom'", ImageView.class);
    // Unlock and lock follow the same pattern. Both feed the single onViewClick, which tells the
    // three views apart by id.
    view = Utils.findRequiredView(source, R.id.mTvUnlock, "field 'mTvUnlock' and method 'onViewClick'");
    target.mTvUnlock = Utils.castView(view, R.id.mTvUnlock, "field 'mTvUnlock'", TextView.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLock, "field 'mTvLock' and method 'onViewClick'");
    target.mTvLock = Utils.castView(view, R.id.mTvLock, "field 'mTvLock'", TextView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.mTvOrder, "field 'mTvOrder'", TextView.class);
    target.mTvSending = Utils.findRequiredViewAsType(source, R.id.mTvSending, "field 'mTvSending'", TextView.class);
    target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.mRlOrder, "field 'mRlOrder'", RelativeLayout.class);
  }

  @Override public void unbind() {
  }
}
