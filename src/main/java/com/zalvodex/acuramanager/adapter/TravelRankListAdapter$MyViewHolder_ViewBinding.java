/*
 * Binds the five views of a TravelRankListAdapter row for positions 3 and later into a
 * MyViewHolder.
 */
package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;

public class TravelRankListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TravelRankListAdapter$MyViewHolder_ViewBinding(TravelRankListAdapter.MyViewHolder holder, View view) {
        holder.tv_tipranknum = Utils.findRequiredViewAsType(view, R.id.tv_tipranknum, "field 'tv_tipranknum'", TextView.class);
        holder.img_userheadpic = Utils.findRequiredViewAsType(view, R.id.img_userheadpic, "field 'img_userheadpic'", CircleImageView.class);
        holder.tv_usernickname = Utils.findRequiredViewAsType(view, R.id.tv_usernickname, "field 'tv_usernickname'", TextView.class);
        // The field tv_content is read from the id content, not tv_content, so the layout used for
        // this holder must define that id.
        holder.tv_content = Utils.findRequiredViewAsType(view, R.id.content, "field 'tv_content'", TextView.class);
        // tv_likenum is a plain TextView here, and bindItem fills it with the praise rate followed
        // by a percent sign.
        holder.tv_likenum = Utils.findRequiredViewAsType(view, R.id.tv_likenum, "field 'tv_likenum'", TextView.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
