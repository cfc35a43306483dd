/*
 * Finds the row's GSY video player by id when the holder is built. The adapter and row position
 * sit in public fields for code that holds the holder. setData records the position and points the
 * player at one URL.
 */
package com.zalvodex.acuramanager.widget.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zalvodex.acuramanager.R;

/**
 * List row holding a video player; setData gives it the video of that row.
 */
public class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final StandardGSYVideoPlayer videoPlayer;
    public RecyclerView.Adapter adapter;
    public int position;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The row layout must contain video_item_player; without it videoPlayer is null and the
        // first setData call throws.
        videoPlayer = itemView.findViewById(R.id.video_item_player);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called again each time the holder is bound to another row, replacing both the position and
     * the player's source.
     */
    public void setData(int position, String url) {
        this.position = position;
        // The true argument is the player's cache-while-playing flag, as in SampleVideo's setUp;
        // no title is shown.
        videoPlayer.setUp(url, true, null);
    }
}
