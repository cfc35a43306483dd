/*
 * Copies the five views of one service-advisor row into the public fields of
 * SaAppointmentAdapter.MyViewHolder when ButterKnife.bind runs in the holder's constructor. Each
 * required lookup throws, naming the field, if the id is absent or the view has another class;
 * unbind clears nothing, so the holder keeps its references.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;

public class SaAppointmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SaAppointmentAdapter$MyViewHolder_ViewBinding(SaAppointmentAdapter.MyViewHolder holder, View view) {
    holder.mSaHeadImg = Utils.findRequiredViewAsType(view, R.id.mSaHeadImg, "field 'mSaHeadImg'", CircleImageView.class);
    holder.mSaName = Utils.findRequiredViewAsType(view, R.id.mSaName, "field 'mSaName'", TextView.class);
    holder.mSaExclusive = Utils.findRequiredViewAsType(view, R.id.mSaExclusive, "field 'mSaExclusive'", TextView.class);
    holder.mSaPhonenum = Utils.findRequiredViewAsType(view, R.id.mSaPhonenum, "field 'mSaPhonenum'", TextView.class);
    holder.mLlPackage = Utils.findRequiredViewAsType(view, R.id.mLlPackage, "field 'mLlPackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
