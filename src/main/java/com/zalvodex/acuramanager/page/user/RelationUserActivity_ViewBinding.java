/*
 * Binds RelationUserActivity's title bar and two image buttons from its layout, sends button
 * clicks to turnIntegral and turnCareAct, and reverses this in unbind.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class RelationUserActivity_ViewBinding implements Unbinder {
  private RelationUserActivity target;

  public View integralView;

  public View careActView;

  @UiThread
  public RelationUserActivity_ViewBinding(final RelationUserActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no listener here; its right action is set by the activity in initView.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_integral, "field 'mBtnIntegral' and method 'turnIntegral'");
    target.mBtnIntegral = Utils.castView(view, R.id.btn_integral, "field 'mBtnIntegral'", ImageView.class);
    // Kept so that unbind can remove the listener after the activity's field is nulled.
    integralView = view;
    // The listener calls turnIntegral without the view, as that method takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnIntegral();}
    });
    view = Utils.findRequiredView(source, R.id.btn_careact, "field 'mBtnCareact' and method 'turnCareAct'");
    target.mBtnCareact = Utils.castView(view, R.id.btn_careact, "field 'mBtnCareact'", ImageView.class);
    careActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnCareAct();}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationUserActivity target = this.target;
    // A second unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBtnIntegral = null;
    target.mBtnCareact = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer hold
    // references back to the activity.
    integralView.setOnClickListener(null);
    integralView = null;
    careActView.setOnClickListener(null);
    careActView = null;
  }
}
