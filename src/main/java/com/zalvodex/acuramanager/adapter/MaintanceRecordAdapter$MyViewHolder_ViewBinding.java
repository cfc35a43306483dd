package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binding for MaintanceRecordAdapter.MyViewHolder; it is the same as the order binding plus the
 * comment button container.
 */
public class MaintanceRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceRecordAdapter$MyViewHolder_ViewBinding(MaintanceRecordAdapter.MyViewHolder target, View source) {
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, 2131297213, "field \'mTvCreateTime\'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, 2131297352, "field \'tv_status\'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, 2131297371, "field \'mTvType\'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, 2131297288, "field \'mTvOrderDate\'", TextView.class);
        target.mCbGet = Utils.findRequiredViewAsType(source, 2131296427, "field \'mCbGet\'", CheckBox.class);
        target.mCbSend = Utils.findRequiredViewAsType(source, 2131296434, "field \'mCbSend\'", CheckBox.class);
        target.mLlGetsend = Utils.findRequiredViewAsType(source, 2131296746, "field \'mLlGetsend\'", LinearLayout.class);
        target.mTvDealer = Utils.findRequiredViewAsType(source, 2131297217, "field \'mTvDealer\'", TextView.class);
        target.rl_btn_comment = Utils.findRequiredViewAsType(source, 2131296985, "field \'rl_btn_comment\'", RelativeLayout.class);
    }

    /**
     * Nothing is released here; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
