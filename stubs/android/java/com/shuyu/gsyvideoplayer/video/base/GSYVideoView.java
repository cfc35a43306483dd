// Stand-in for GSYVideoPlayer (not served by any registry): a player view; no media is decoded, so nothing plays.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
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
        return true;
    }

    public void startPlayLogic() {
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
