/*
 * Wires the eight views of an order row into MaintanceOrderAdapter.MyViewHolder. ButterKnife.bind
 * in the holder's constructor finds this class by its name, and this constructor looks up each id
 * in the row view and stores it in the matching public field. A missing view, or one that is not
 * of the expected class, makes the lookup throw with the quoted field name in its message.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MaintanceOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceOrderAdapter$MyViewHolder_ViewBinding(MaintanceOrderAdapter.MyViewHolder target, View source) {
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field \'mTvCreateTime\'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field \'mTvStatus\'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field \'mTvType\'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field \'mTvOrderDate\'", TextView.class);
        target.mCbGet = Utils.findRequiredViewAsType(source, R.id.cb_get, "field \'mCbGet\'", CheckBox.class);
        target.mCbSend = Utils.findRequiredViewAsType(source, R.id.cb_send, "field \'mCbSend\'", CheckBox.class);
        target.mLlGetsend = Utils.findRequiredViewAsType(source, R.id.ll_get_send, "field \'mLlGetsend\'", LinearLayout.class);
        target.mTvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field \'mTvDealer\'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references for as long as it lives.
     */
    @Override
    public void unbind() {
    }
}
