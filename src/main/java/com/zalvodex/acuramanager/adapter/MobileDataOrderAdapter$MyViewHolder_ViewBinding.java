/*
 * Wires the nine view fields of MobileDataOrderAdapter.MyViewHolder to the children of an order
 * row by resource id. ButterKnife.bind, called in the holder's constructor, finds this class by
 * the holder's binary name and calls its two-argument constructor, so the fields are ready as soon
 * as the holder exists.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MobileDataOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if source has no child with the id or if the child is not of the
     * requested class. The quoted field text is used only in that error message.
     */
    @UiThread
    public MobileDataOrderAdapter$MyViewHolder_ViewBinding(MobileDataOrderAdapter.MyViewHolder target, View source) {
        target.mTvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderno'", TextView.class);
        target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mTvCreateDate'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
        target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'mTvValidityTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mRlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
