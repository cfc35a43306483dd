/*
 * Binds RelationMeActivity's five annotated views from its layout. Three of them get click
 * listeners that call turnUserInfoPage, turnSetting and turnRelationIntegral, and unbind clears
 * the fields and listeners again.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.CommonItemView;

public class RelationMeActivity_ViewBinding implements Unbinder {
  private RelationMeActivity target;

  public View personInfoView;

  public View meSettingView;

  public View integralForwardView;

  @UiThread
  public RelationMeActivity_ViewBinding(final RelationMeActivity target, View source) {
    this.target = target;

    View view;
    // The avatar and nickname views only fill fields. Each findRequired call throws if its id is
    // missing from the layout or the view has another type.
    target.mIvHeadview = Utils.findRequiredViewAsType(source, R.id.iv_headview, "field 'mIvHeadview'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personInfo, "field 'mPersonInfo' and method 'turnUserInfoPage'");
    target.mPersonInfo = Utils.castView(view, R.id.personInfo, "field 'mPersonInfo'", CommonItemView.class);
    // Each clickable view is stored in its own field because unbind needs it to remove the
    // listener after the activity's fields are nulled.
    personInfoView = view;
    // The listener drops the clicked view, since turnUserInfoPage takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnUserInfoPage();}
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "field 'mMeSetting' and method 'turnSetting'");
    target.mMeSetting = Utils.castView(view, R.id.me_setting, "field 'mMeSetting'", CommonItemView.class);
    meSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnSetting();}
    });
    view = Utils.findRequiredView(source, R.id.integral_forward, "field 'mIntegral_forward' and method 'turnRelationIntegral'");
    target.mIntegral_forward = Utils.castView(view, R.id.integral_forward, "field 'mIntegral_forward'", CommonItemView.class);
    integralForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turnRelationIntegral();}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationMeActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here rather than fail on
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadview = null;
    target.mTvNickname = null;
    target.mPersonInfo = null;
    target.mMeSetting = null;
    target.mIntegral_forward = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer reference it.
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    meSettingView.setOnClickListener(null);
    meSettingView = null;
    integralForwardView.setOnClickListener(null);
    integralForwardView = null;
  }
}
