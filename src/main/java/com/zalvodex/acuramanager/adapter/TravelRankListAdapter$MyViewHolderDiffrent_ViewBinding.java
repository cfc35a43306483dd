package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.BGAProgressBar;
import com.zalvodex.acuramanager.widget.CircleImageView;

/**
 * Binds the six views of a TravelRankListAdapter podium row, the row type used for positions 0 to
 * 2, into a MyViewHolderDiffrent.
 */
public class TravelRankListAdapter$MyViewHolderDiffrent_ViewBinding implements Unbinder {

    @UiThread
    public TravelRankListAdapter$MyViewHolderDiffrent_ViewBinding(TravelRankListAdapter.MyViewHolderDiffrent holder, View view) {
        holder.diff_tv_tipranknum = Utils.findRequiredViewAsType(view, R.id.diff_tv_tipranknum, "field 'diff_tv_tipranknum'", TextView.class);
        // bindItem puts the gold, silver or copper medal drawable into this view, depending on the
        // position.
        holder.diff_img_tiprankimg = Utils.findRequiredViewAsType(view, R.id.diff_img_tiprankimg, "field 'diff_img_tiprankimg'", ImageView.class);
        // diff_tv_likenum is looked up as a BGAProgressBar, and bindItem sets its progress from
        // the praise rate rather than setting text, so the view in the layout has to be of that
        // class.
        holder.diff_tv_likenum = Utils.findRequiredViewAsType(view, R.id.diff_tv_likenum, "field 'diff_tv_likenum'", BGAProgressBar.class);
        // The head picture must be a CircleImageView, and bindItem fills it through a tag-checked
        // load.
        holder.diff_img_userheadpic = Utils.findRequiredViewAsType(view, R.id.diff_img_userheadpic, "field 'diff_img_userheadpic'", CircleImageView.class);
        holder.diff_tv_usernickname = Utils.findRequiredViewAsType(view, R.id.diff_tv_usernickname, "field 'diff_tv_usernickname'", TextView.class);
        holder.diff_tv_content = Utils.findRequiredViewAsType(view, R.id.diff_tv_content, "field 'diff_tv_content'", TextView.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
