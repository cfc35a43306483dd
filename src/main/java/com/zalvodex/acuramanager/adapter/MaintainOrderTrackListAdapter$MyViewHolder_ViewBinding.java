/*
 * Looks up the two text views of an order-track row and assigns them to
 * MaintainOrderTrackListAdapter.MyViewHolder; ButterKnife.bind in the holder's constructor finds
 * this class by its name and calls this constructor. A missing view or one of the wrong class
 * makes the lookup throw, naming the quoted field. unbind releases nothing.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MaintainOrderTrackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public MaintainOrderTrackListAdapter$MyViewHolder_ViewBinding(MaintainOrderTrackListAdapter.MyViewHolder target, View source) {
        target.mTvOrderStatue = Utils.findRequiredViewAsType(source, R.id.tv_item_order_tract_order_statue, "field \'mTvOrderStatue\'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field \'mTvOrderTime\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
