/*
 * Assigns the seven view fields of MyTravelAdapter.MyViewHolder from the children of a travel row
 * by id: title, status, cover, date, and the edit, delete and publish actions. ButterKnife.bind in
 * the holder's constructor uses it.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;

public class MyTravelAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if source lacks the id or if the child has another type. The quoted field
     * name is used only in that message.
     */
    @UiThread
    public MyTravelAdapter$MyViewHolder_ViewBinding(MyTravelAdapter.MyViewHolder target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
