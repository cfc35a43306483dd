/*
 * Binds the rank number text, its container and the swipe list of TravelRankListFragment by id
 * from the given view, failing if any of them is missing; unbind nulls those three fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class TravelRankListFragment_ViewBinding implements Unbinder {
  private TravelRankListFragment target;

  @UiThread
  public TravelRankListFragment_ViewBinding(TravelRankListFragment target, View source) {
    this.target = target;

    // source is the fragment's inflated root, so all three ids must be in its layout.
    target.tvUserRankNum = Utils.findRequiredViewAsType(source, R.id.tv_userrank_num, "field 'tvUserRankNum'", TextView.class);
    target.llMyRankNum = Utils.findRequiredViewAsType(source, R.id.ll_myrank_num, "field 'llMyRankNum'", LinearLayout.class);
    target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserRankNum = null;
    target.llMyRankNum = null;
    target.mSwipeRecyclerView = null;
  }
}
