// Stand-in for GSYVideoPlayer (not served by any registry): the player's event callbacks (none is fired by the stand-in).
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
}
