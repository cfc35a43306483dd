/*
 * Assigns the image view, the video player and the window's content root to MirrorDetailActivity
 * fields; the content root serves as the tap-to-close background. Lookups throw on a missing id or
 * wrong type, and unbind leaves the fields set.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.video.SampleVideo;

public class MirrorDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public MirrorDetailActivity_ViewBinding(MirrorDetailActivity mirrorDetailActivity, View view) {
        mirrorDetailActivity.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        mirrorDetailActivity.mSampleVideo = Utils.findRequiredViewAsType(view, R.id.sample_video, "field 'mSampleVideo'", SampleVideo.class);
        mirrorDetailActivity.mBackgroundView = Utils.findRequiredView(view, android.R.id.content, "field 'mBackgroundView'");
    }

    @Override
    public void unbind() {
    }
}
