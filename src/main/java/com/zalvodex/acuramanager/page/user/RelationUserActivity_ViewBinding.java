package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

/**
 * Binds the title bar and two image buttons, wiring the buttons to their click handlers.
 */
public class RelationUserActivity_ViewBinding implements Unbinder {
  private RelationUserActivity target;

  public View integralView;

  public View careActView;

  @UiThread
  public RelationUserActivity_ViewBinding(final RelationUserActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no listener here; its right click is set in initView.
    target.mTitleBar = c_2.c(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = c_2.b(source, R.id.btn_integral, "field 'mBtnIntegral' and method 'turnIntegral'");
    // The view found for the click is also cast and stored as the field, so both refer to one
    // view.
    target.mBtnIntegral = c_2.a(view, R.id.btn_integral, "field 'mBtnIntegral'", ImageView.class);
    integralView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.turnIntegral();}
    });
    view = c_2.b(source, R.id.btn_careact, "field 'mBtnCareact' and method 'turnCareAct'");
    target.mBtnCareact = c_2.a(view, R.id.btn_careact, "field 'mBtnCareact'", ImageView.class);
    careActView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.turnCareAct();}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationUserActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBtnIntegral = null;
    target.mBtnCareact = null;

    // Listeners are detached before the stored views are dropped.
    integralView.setOnClickListener(null);
    integralView = null;
    careActView.setOnClickListener(null);
    careActView = null;
  }
}
