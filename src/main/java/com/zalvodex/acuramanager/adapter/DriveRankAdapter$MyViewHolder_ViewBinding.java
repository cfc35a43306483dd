/*
 * Looks up each view of one ranking row by its resource id and stores it in the matching public
 * field of the given holder. Every lookup fails at once if a view is missing or has the wrong
 * type. All the work happens in the constructor, so unbind has nothing to release.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.CircleImageView;

public class DriveRankAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DriveRankAdapter$MyViewHolder_ViewBinding(DriveRankAdapter.MyViewHolder target, View source) {
        // findRequiredViewAsType throws, quoting the field name, when the id is absent or the view
        // cannot be cast. A layout change therefore fails when the holder is built, not later as a
        // null field.
        target.mIvMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'mIvMedal'", ImageView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'mTvRank'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTvName'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
        target.mTvCartype = Utils.findRequiredViewAsType(source, R.id.txt_cartype, "field 'mTvCartype'", TextView.class);

    }

    /**
     * Empty because the constructor keeps no reference to the target or its views.
     */
    @Override
    public void unbind() {
    }
}
