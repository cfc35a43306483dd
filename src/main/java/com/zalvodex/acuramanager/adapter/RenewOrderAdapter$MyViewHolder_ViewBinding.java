/*
 * Fills the eight view fields of RenewOrderAdapter.MyViewHolder from the children of a renewal
 * order row by id. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name and calls its constructor.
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

public class RenewOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Lookups throw when a child is missing or has another type, quoting the field in the message.
     */
    @UiThread
    public RenewOrderAdapter$MyViewHolder_ViewBinding(RenewOrderAdapter.MyViewHolder target, View source) {
        // The field mTvDate is filled from tv_create_date. Renaming either side means updating
        // both here and in the holder's annotation.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mTvDate'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
        target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'mTvValidityTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        target.mRlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
