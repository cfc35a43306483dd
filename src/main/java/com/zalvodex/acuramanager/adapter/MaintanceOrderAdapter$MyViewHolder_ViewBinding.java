package com.zalvodex.acuramanager.adapter;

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
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, 2131297213, "field \'mTvCreateTime\'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, 2131297352, "field \'mTvStatus\'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, 2131297371, "field \'mTvType\'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, 2131297288, "field \'mTvOrderDate\'", TextView.class);
        target.mCbGet = Utils.findRequiredViewAsType(source, 2131296427, "field \'mCbGet\'", CheckBox.class);
        target.mCbSend = Utils.findRequiredViewAsType(source, 2131296434, "field \'mCbSend\'", CheckBox.class);
        target.mLlGetsend = Utils.findRequiredViewAsType(source, 2131296746, "field \'mLlGetsend\'", LinearLayout.class);
        target.mTvDealer = Utils.findRequiredViewAsType(source, 2131297217, "field \'mTvDealer\'", TextView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
