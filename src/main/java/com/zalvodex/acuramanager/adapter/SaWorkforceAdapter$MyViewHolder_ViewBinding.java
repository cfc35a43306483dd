/*
 * Copies the time, booking-state and discount-mark views of one schedule slot into
 * SaWorkforceAdapter.MyViewHolder when ButterKnife.bind runs in the holder's constructor; each
 * required lookup throws if its id or view class does not match.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class SaWorkforceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SaWorkforceAdapter$MyViewHolder_ViewBinding(SaWorkforceAdapter.MyViewHolder holder, View view) {
    holder.mTvTime = Utils.findRequiredViewAsType(view, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    holder.mAppointment = Utils.findRequiredViewAsType(view, R.id.mAppointment, "field 'mAppointment'", TextView.class);
    holder.mTvDiscounts = Utils.findRequiredViewAsType(view, R.id.mTvDiscounts, "field 'mTvDiscounts'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
