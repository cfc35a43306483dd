/*
 * Full-screen viewer for one archived item: a picture shown through Glide, or a video played in
 * SampleVideo, zoomed in from the view that was tapped. startWithZoom passes the item and the zoom
 * geometry as extras with window transitions disabled. initData reads the extras, chooses picture
 * or video, which sets mediaView, and then runs the enter animation on that view. Back or a
 * background tap first leaves landscape full screen; otherwise it releases video and zooms out,
 * finishing when the animation ends.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.utils.ZoomAnimationUtils;
import com.zalvodex.acuramanager.widget.video.SampleVideo;

import app.util.DensityUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MirrorDetailActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.sample_video)
    public SampleVideo mSampleVideo;
    @BindView(android.R.id.content)
    public View mBackgroundView;

    public ArchivalInfo archivalInfo;
    public ZoomAnimationUtils.ZoomInfo zoomInfo;
    public OrientationUtils orientationUtils;
    public View mediaView;

    public static void startWithZoom(Activity activity, View view, ArchivalInfo archivalInfo){
        Intent intent = new Intent(activity, MirrorDetailActivity.class);
        intent.putExtra("archivalInfo", archivalInfo);
        intent.putExtra("zoominfo", ZoomAnimationUtils.createZoomInfo(view));
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Returns the absolute path of the item's file in the archival directory, or null if that file
     * does not exist.
     */
    public final String getLocalFilePath(){
        File file = new File(ArchivalInfo.getArchivalDir(), archivalInfo.getArchivalName());
        if(file.exists())
            return file.getAbsolutePath();
        return null;
    }

    /**
     * Makes mediaView the full screen width, with a height of defaultHeight converted by
     * DensityUtils.dp2px.
     */
    public final void applyMediaSize(Drawable image, int defaultHeight){
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        lp.height = DensityUtils.dp2px(this, defaultHeight);
        mediaView.setLayoutParams(lp);
    }

    /**
     * A local file is preferred over the source URL. An empty URL shows the default image at 180
     * height without calling Glide.
     */
    public final void loadPicture(){
        mediaView = mIvImage;
        mIvImage.setVisibility(View.VISIBLE);
        File file = archivalInfo.getLocalFile();

        String url = null;
        if(file.exists()){
            url = file.getAbsolutePath();
        }else{
            url = archivalInfo.getSourceUrl();
        }

        if(TextUtils.isEmpty(url)){
            applyMediaSize(null, 180);
            mIvImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_default_image));
            return;
        }


        DrawableTypeRequest<String> builder = Glide.with(this).load(url);

        builder.placeholder(R.drawable.bg_default_image);
        builder.error(R.drawable.bg_default_image);
        // Both outcomes size the view to 180 height before setting the drawable.
        builder.into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                applyMediaSize(null, 180);
                mIvImage.setImageResource(R.drawable.bg_default_image);
            }

            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                applyMediaSize(glideDrawable, 180);
                mIvImage.setImageDrawable(glideDrawable);
            }
        });

    }

    /**
     * Plays a one-item list: the local file if it exists, otherwise the source URL. The
     * full-screen button toggles orientation through OrientationUtils, whose screen type
     * onBackPressed checks.
     */
    public void playVideo(){

        mSampleVideo.setVisibility(View.VISIBLE);
        mediaView = mSampleVideo;
        orientationUtils = new OrientationUtils(this, mSampleVideo);

        mSampleVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //设置返回按键功能
        mSampleVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        List<String> videos  = new ArrayList<>();
        String path = getLocalFilePath();
        if(!TextUtils.isEmpty(path)){
            videos.add("file://" + path);
        }else{
            videos.add(archivalInfo.getSourceUrl());
        }

        mSampleVideo.setUpUrls(videos, true, archivalInfo.getSourceName());
        mSampleVideo.startPlayLogic();

    }

    public final void animateEnter(){
        ZoomAnimationUtils.zoomIn(zoomInfo, mediaView, null);
    }

    public final void animateExit(){
        ZoomAnimationUtils.zoomOut(zoomInfo, mediaView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        zoomInfo = getIntent().getParcelableExtra("zoominfo");
        archivalInfo = getIntent().getParcelableExtra("archivalInfo");

        // Only a non-null item whose file type equals "picture" takes the picture path; every
        // other case plays video.
        if (null != archivalInfo && "picture".equals(archivalInfo.getFiletype())) {
            loadPicture();
        }else{
            playVideo();
        }
        // Runs after loading has chosen mediaView, since the zoom animates that view.
        animateEnter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mirror_detail);
        ButterKnife.bind(this);
        mBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only clicks the full-screen button to return to portrait and stays on
        // the screen.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mSampleVideo.getFullscreenButton().performClick();
        }else{
            // Callbacks are cleared and videos released before the zoom-out, so playback stops
            // while the animation runs.
            mSampleVideo.setStandardVideoAllCallBack(null);
            GSYVideoView.releaseAllVideos();
            animateExit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoView.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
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

}
