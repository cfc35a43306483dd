/*
 * Connects TravelListActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's fields, and routes clicks on the classify icon, the create icon and
 * the history text to onClickView through debouncing listeners. The three clickable views are kept
 * in fields so that unbind can detach their listeners. unbind nulls the activity's view fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class TravelListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is what the check in unbind relies on.
   */
  private TravelListActivity target;

  public View viewClassify;

  public View viewCreate;

  public View viewHistory;

  @UiThread
  public TravelListActivity_ViewBinding(final TravelListActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    // findRequiredView throws if the id is missing, with the description naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'mIvClassify' and method 'onClickView'");
    target.mIvClassify = Utils.castView(view, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLlClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'mLlClassify'", LinearLayout.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'mIvCreate' and method 'onClickView'");
    target.mIvCreate = Utils.castView(view, R.id.iv_create, "field 'mIvCreate'", ImageView.class);
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // tv_history has no field in the activity, only the click handler, so this class is the only
    // holder of it.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClickView'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mLlClassify = null;
    target.mSwipeRecyclerView = null;
    target.mIvCreate = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
