package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.c_2;

public class MaintanceOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceOrderAdapter$MyViewHolder_ViewBinding(MaintanceOrderAdapter.MyViewHolder target, View source) {
        target.mTvCreateTime = c_2.c(source, 2131297213, "field \'mTvCreateTime\'", TextView.class);
        target.mTvStatus = c_2.c(source, 2131297352, "field \'mTvStatus\'", TextView.class);
        target.mTvType = c_2.c(source, 2131297371, "field \'mTvType\'", TextView.class);
        target.mTvOrderDate = c_2.c(source, 2131297288, "field \'mTvOrderDate\'", TextView.class);
        target.mCbGet = c_2.c(source, 2131296427, "field \'mCbGet\'", CheckBox.class);
        target.mCbSend = c_2.c(source, 2131296434, "field \'mCbSend\'", CheckBox.class);
        target.mLlGetsend = c_2.c(source, 2131296746, "field \'mLlGetsend\'", LinearLayout.class);
        target.mTvDealer = c_2.c(source, 2131297217, "field \'mTvDealer\'", TextView.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
