/*
 * Fills MaintanceMsgActivity's back and save views and its four edit texts from ids under the
 * given root view. A missing id, or a view of another type, stops construction with an exception
 * naming the field. No listeners are attached here, and unbind leaves all six fields set.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MaintanceMsgActivity_ViewBinding implements Unbinder {
  @UiThread
  public MaintanceMsgActivity_ViewBinding(MaintanceMsgActivity target, View source) {
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mEditPlate = Utils.findRequiredViewAsType(source, R.id.itv_plate_msg, "field 'mEditPlate'", EditText.class);
    target.mEditUser = Utils.findRequiredViewAsType(source, R.id.itv_linkman_msg, "field 'mEditUser'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.itv_phone_msg, "field 'mEditPhone'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.itv_remark_msg, "field 'mEditRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
