/*
 * Plays one video from a URL in a SampleVideo player that fills the page, opened by startVideo
 * with no transition animation on entry or exit. initView inflates the layout and binds the views.
 * initData reads the URL and title extras and calls initVideoPlayer, which needs those bound
 * views, to wire fullscreen rotation and the back button and to start playback. Back first leaves
 * landscape fullscreen, then releases the players and finishes. Pause, resume and destroy are
 * forwarded to the player and the orientation helper.
 */
package com.zalvodex.acuramanager.page.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.widget.video.SampleVideo;

import java.util.ArrayList;
import java.util.List;

public class SampleVideoActivity extends BaseActivity {
    public String sourceUrl;
    public String videoTitle;
    @BindView(R.id.mSampleVideo)
    public SampleVideo mSampleVideo;
    @BindView(android.R.id.content)
    public View mBackgroundView;
    /**
     * Stays null until initVideoPlayer creates it, which is why onBackPressed and onDestroy check
     * for null.
     */
    public OrientationUtils orientationUtils;
    public static void startVideo(Activity context, String url, String title,String parent){
        Intent intent = new Intent(context, SampleVideoActivity.class);
        intent.putExtra("sourceUrl",url);
        intent.putExtra("title",title);
        intent.putExtra("parent",parent);
        context.startActivity(intent);
        context.overridePendingTransition(0,0);
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Passing 0,0 right after finish removes the exit animation, matching the entry in startVideo.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void initData() {
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        videoTitle = getIntent().getStringExtra("title");
        initVideoPlayer();
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_video);
        // initVideoPlayer reads mSampleVideo, so the views must be bound before it runs. Tapping
        // the content root then closes the page through onBackPressed.
        ButterKnife.bind(this);
        mBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void initVideoPlayer() {
        mSampleVideo.setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mSampleVideo);
        mSampleVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
            }
        });

        mSampleVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // setUp takes a list of URLs, so the single source is wrapped in one. startPlayLogic then
        // begins playback immediately.
        List<String> ls = new ArrayList<>();
        ls.add(sourceUrl);
        //设置播放URL
        mSampleVideo.setUp(ls,true,videoTitle);
        mSampleVideo.startPlayLogic();

    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape fullscreen, back acts like the fullscreen button, whose handler calls
            // resolveByClick. The page stays open.
            mSampleVideo.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        mSampleVideo.setStandardVideoAllCallBack(null);
        // Releases every GSYVideoView player, not only this one, before closing.
        GSYVideoView.releaseAllVideos();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSampleVideo.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSampleVideo.onVideoResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing again here covers destruction that never passes through onBackPressed.
        // releaseListener detaches the orientation helper's listener.
        GSYVideoView.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
