package com.zalvodex.acuramanager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binding class that assigns every history row view from the item view by id.
 */
public class HistoryTrackAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryTrackAdapter$MyViewHolder_ViewBinding(HistoryTrackAdapter.MyViewHolder target, View source) {
        // The field mTvTrackInterval is bound to the view named txt_track_date.
        target.mTvTrackInterval = Utils.findRequiredViewAsType(source, 2131297365, "field 'mTvTrackInterval'", TextView.class);
        target.mTvTrackScore = Utils.findRequiredViewAsType(source, 2131297366, "field 'mTvTrackScore'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, 2131297351, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, 2131297237, "field 'mTvEnd'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, 2131297358, "field 'mTvTime'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, 2131297229, "field 'mTvDistance'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
