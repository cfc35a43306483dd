/*
 * Copies the six views of one advisor-setting row, including its check box and chat icon, into the
 * public fields of SaSetAdapter.MyViewHolder when ButterKnife.bind runs in the holder's
 * constructor. Every lookup is required: a missing id or wrong view class throws with the quoted
 * field name, and unbind releases nothing.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;

public class SaSetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SaSetAdapter$MyViewHolder_ViewBinding(SaSetAdapter.MyViewHolder holder, View view) {
    holder.mCbSa = Utils.findRequiredViewAsType(view, R.id.mCbSa, "field 'mCbSa'", CheckBox.class);
    holder.mSaHeadImg = Utils.findRequiredViewAsType(view, R.id.mSaHeadImg, "field 'mSaHeadImg'", CircleImageView.class);
    holder.mSaName = Utils.findRequiredViewAsType(view, R.id.mSaName, "field 'mSaName'", TextView.class);
    holder.mSaPhonenum = Utils.findRequiredViewAsType(view, R.id.mSaPhonenum, "field 'mSaPhonenum'", TextView.class);
    holder.mSaWeixin = Utils.findRequiredViewAsType(view, R.id.mSaWeixin, "field 'mSaWeixin'", ImageView.class);
    holder.mLlPackage = Utils.findRequiredViewAsType(view, R.id.mLlPackage, "field 'mLlPackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
