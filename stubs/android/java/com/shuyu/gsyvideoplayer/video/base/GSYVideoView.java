// Stand-in for GSYVideoPlayer (not served by any registry): a player view that keeps what it was asked to play; no media is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    protected String mUrl;
    protected String mTitle;
    protected boolean mPlaying;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No player holds media here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        return true;
    }

    public void startPlayLogic() {
        mPlaying = mUrl != null;
    }

    public void onVideoPause() {
        mPlaying = false;
    }

    public void onVideoResume() {
        mPlaying = mUrl != null;
    }
}
