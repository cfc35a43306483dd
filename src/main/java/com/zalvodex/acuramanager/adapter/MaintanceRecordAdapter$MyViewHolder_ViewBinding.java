/*
 * Fills MaintanceRecordAdapter.MyViewHolder with the nine views of an order row; ButterKnife.bind
 * in the holder's constructor locates this class by its name and runs this constructor. Each id is
 * looked up in the row view and cast to the field's class. A missing or mismatched view throws,
 * naming the quoted field. The comment button is bound as a RelativeLayout.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MaintanceRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceRecordAdapter$MyViewHolder_ViewBinding(MaintanceRecordAdapter.MyViewHolder target, View source) {
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field \'mTvCreateTime\'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field \'tv_status\'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field \'mTvType\'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field \'mTvOrderDate\'", TextView.class);
        target.mCbGet = Utils.findRequiredViewAsType(source, R.id.cb_get, "field \'mCbGet\'", CheckBox.class);
        target.mCbSend = Utils.findRequiredViewAsType(source, R.id.cb_send, "field \'mCbSend\'", CheckBox.class);
        target.mLlGetsend = Utils.findRequiredViewAsType(source, R.id.ll_get_send, "field \'mLlGetsend\'", LinearLayout.class);
        target.mTvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field \'mTvDealer\'", TextView.class);
        target.rl_btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field \'rl_btn_comment\'", RelativeLayout.class);
    }

    /**
     * Nothing is cleared, so the views stay reachable through the holder after unbind.
     */
    @Override
    public void unbind() {
    }
}
