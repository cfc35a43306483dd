/*
 * Connects WalkNaviActivity's annotated fields to views in the inflated layout and routes
 * navigation-button clicks to its onClick. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. unbind only detaches the click listener.
 */
package com.zalvodex.acuramanager.page.navi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class WalkNaviActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can remove the listener it set.
   */
  public View naviButtonView;

  @UiThread
  public WalkNaviActivity_ViewBinding(final WalkNaviActivity target, View source) {
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.mTvDistance, "field 'mTvDistance'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.mBtnNavi, "field 'mBtnNavi' and method 'onClick'");
    target.mBtnNavi = Utils.castView(view, R.id.mBtnNavi, "field 'mBtnNavi'", Button.class);
    naviButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    naviButtonView.setOnClickListener(null);
    naviButtonView = null;
  }
}
