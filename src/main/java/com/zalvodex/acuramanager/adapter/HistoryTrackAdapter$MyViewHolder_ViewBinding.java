/*
 * Fills a trip-history row holder with its six text views by resource id, throwing if any is
 * missing or is not a TextView. All binding happens in the constructor, and unbind has nothing to
 * undo.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HistoryTrackAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryTrackAdapter$MyViewHolder_ViewBinding(HistoryTrackAdapter.MyViewHolder target, View source) {
        // The quoted field name appears only in the exception message, where it identifies which
        // holder field could not be bound.
        target.mTvTrackInterval = Utils.findRequiredViewAsType(source, R.id.tv_trackInterval, "field 'mTvTrackInterval'", TextView.class);
        target.mTvTrackScore = Utils.findRequiredViewAsType(source, R.id.txt_track_score, "field 'mTvTrackScore'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    }

    /**
     * Nothing to release, because no references are kept beyond the holder's own fields.
     */
    @Override
    public void unbind() {
    }
}
