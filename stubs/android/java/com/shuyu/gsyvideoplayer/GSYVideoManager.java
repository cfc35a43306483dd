// Stand-in for GSYVideoPlayer (not served by any registry): the manager of the playing video.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    /** Would pause the playing video; the stand-in players decode no media, so none plays. */
    public static void onPause() {
    }

    /** Would resume the paused video; the stand-in players decode no media, so none plays. */
    public static void onResume() {
    }
}
