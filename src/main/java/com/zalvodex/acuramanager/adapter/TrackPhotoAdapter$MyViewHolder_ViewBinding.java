/*
 * Fills a TrackPhotoAdapter holder's time, address and photo views from the inflated row, which
 * must carry all three ids.
 */
package com.zalvodex.acuramanager.adapter;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class TrackPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public TrackPhotoAdapter$MyViewHolder_ViewBinding(TrackPhotoAdapter.MyViewHolder holder, View view) {
        // The lookups are independent of each other, and each one throws an error naming its field
        // if the id is absent or the view is not the stated class.
        holder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        holder.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        holder.mIvPhoto = Utils.findRequiredViewAsType(view, R.id.mIvPhoto, "field 'mIvPhoto'", ImageView.class);
    }

    // Nothing is held here, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
