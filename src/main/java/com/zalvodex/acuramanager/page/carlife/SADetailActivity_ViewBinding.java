/*
 * Wires a SADetailActivity to its layout: each required view is looked up in the source view, cast
 * to its field type and stored on the target. Two views also get click handlers that call back
 * into the activity. Tapping the code image runs openImage, and tapping the phone button runs
 * callAdvisorPhone.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.CircleImageView;

public class SADetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public SADetailActivity_ViewBinding(final SADetailActivity target, View source) {
        target.mImgSaHead = Utils.findRequiredViewAsType(source, R.id.img_sa_head, "field 'mImgSaHead'", CircleImageView.class);
        // findRequiredView throws IllegalStateException if the id is absent, and its message names
        // both the field and the method. A layout missing this view therefore fails at bind time,
        // not on first use.
        View imgSaCodeView = Utils.findRequiredView(source, R.id.img_sa_code, "field 'mImgSaCode' and method 'openImage'");
        target.mImgSaCode = Utils.castView(imgSaCodeView, R.id.img_sa_code, "field 'mImgSaCode'", ImageView.class);
        this.imgSaCodeView = imgSaCodeView;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // run again after the first, so a double tap opens the image once.
        imgSaCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openImage();
            }
        });
        target.mTvSaName = Utils.findRequiredViewAsType(source, R.id.tv_sa_name, "field 'mTvSaName'", TextView.class);
        target.mTvSaStore = Utils.findRequiredViewAsType(source, R.id.tv_sa_store, "field 'mTvSaStore'", TextView.class);
        target.mTvSaIntro = Utils.findRequiredViewAsType(source, R.id.tv_sa_intro, "field 'mTvSaIntro'", TextView.class);
        View btnAdvisorPhoneView = Utils.findRequiredView(source, R.id.btn_advisor_phone, "field 'mBtnAdvisorPhone' and method 'callAdvisorPhone'");
        target.mBtnAdvisorPhone = Utils.castView(btnAdvisorPhoneView, R.id.btn_advisor_phone, "field 'mBtnAdvisorPhone'", LinearLayout.class);
        this.btnAdvisorPhoneView = btnAdvisorPhoneView;
        btnAdvisorPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callAdvisorPhone();
            }
        });
        target.mRlBigImagBrower = Utils.findRequiredViewAsType(source, R.id.rl_big_image_brower, "field 'mRlBigImagBrower'", RelativeLayout.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
        target.mIvBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_image, "field 'mIvBigImage'", ImageView.class);
    }

    /**
     * Releases nothing: the target's view fields and the two stored click views keep their
     * references after this call.
     */
    @Override
    public void unbind() {
    }

    public View btnAdvisorPhoneView;

    public View imgSaCodeView;
}
