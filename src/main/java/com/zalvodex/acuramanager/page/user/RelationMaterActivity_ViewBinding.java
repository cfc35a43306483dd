/*
 * Connects RelationMaterActivity's three annotated fields to views in its layout and routes clicks
 * on the corner image to onRelationMeClicked; unbind undoes all of it.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;

public class RelationMaterActivity_ViewBinding implements Unbinder {
  private RelationMaterActivity target;

  public View relationMeView;

  @UiThread
  public RelationMaterActivity_ViewBinding(final RelationMaterActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollerViewPager.class);
    // findRequiredView throws if the id is absent from the layout. The view is also kept in
    // relationMeView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.relation_me, "field 'mRelationMe' and method 'b'");
    target.mRelationMe = Utils.castView(view, R.id.relation_me, "field 'mRelationMe'", ImageView.class);
    relationMeView = view;
    // The listener passes the clicked view on, and onRelationMeClicked uses it to check the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelationMeClicked(v);}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationMaterActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRelationMe = null;

    relationMeView.setOnClickListener(null);
    relationMeView = null;
  }
}
