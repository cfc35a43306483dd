package com.zalvodex.acuramanager.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Player given a list of sources for one video (a local copy first when there is one); it plays
 * the first.
 */
public class SampleVideo extends StandardGSYVideoPlayer {
    public List<String> urls;

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is kept even when null or empty, and then false comes back with no source set;
     * otherwise only the first entry is played.
     */
    public boolean setUp(List<String> urls, boolean cacheWithPlay, String title) {
        this.urls = urls;
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        return setUp(urls.get(0), cacheWithPlay, title);
    }

    public boolean setUpUrls(List<String> urls, boolean cacheWithPlay, String title) {
        return setUp(urls, cacheWithPlay, title);
    }
}
