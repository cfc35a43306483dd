/*
 * Binds UserFragment's profile page views to the fragment's fields and connects ten of them to
 * click handlers, each a different fragment method. Display-only fields are found with
 * findRequiredViewAsType. Clickable ones are found untyped, cast with castView, kept in one of the
 * ten View fields and given a DebouncingOnClickListener. Lookups run in order on the UI thread,
 * and the first missing id or wrong view class throws IllegalStateException, leaving later fields
 * unassigned.
 */
package com.zalvodex.acuramanager.page.user;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.page.user.view.ObservableHorizontalScrollView;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ExpandGridView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Field names follow the handler rather than the view id in places. renewView holds
     * mIvButlerService, whose click calls turnRenewPage, and useScoreView holds mBtnTouseScore,
     * whose click calls useIntegarl.
     */
    public View headView;
    public View agreementView;
    public View butlerServiceView;
    public View extendedServiceView;
    public View functionLinkView;
    public View myScoreView;
    public View renewView;
    public View securityView;
    public View useScoreView;
    public View userInfoView;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        // findRequiredViewAsType looks up and casts in one step and sets no click listener.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", ExpandGridView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        // The head image must be a CircleImageView, and tapping it calls changeHeadImage with no
        // arguments, so that handler does not learn which view was clicked.
        View view = Utils.findRequiredView(source, R.id.mIvHeadview, "field 'mIvHeadview' and method 'changeHeadImage'");
        target.mIvHeadview = Utils.castView(view, R.id.mIvHeadview, "field 'mIvHeadview'", CircleImageView.class);
        this.headView = view;
        // Each listener captures the final target, so every handler runs on the fragment passed to
        // this constructor. The debouncing wrapper lets a rapid second tap through only after the
        // main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeHeadImage();
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.mTvNickname, "field 'mTvNickname'", TextView.class);
        // The whole user-info LinearLayout is the tap target for turnUserInfoPage, while the phone
        // and nickname text views above get no listeners.
        View view2 = Utils.findRequiredView(source, R.id.mLlUserinfo, "field 'mLlUserinfo' and method 'turnUserInfoPage'");
        target.mLlUserinfo = Utils.castView(view2, R.id.mLlUserinfo, "field 'mLlUserinfo'", LinearLayout.class);
        this.userInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnUserInfoPage();
            }
        });
        // mLlButlerService is bound for display only; the click for the butler service goes to
        // mTvButlerService, which calls openQuicklyDialog.
        target.mLlButlerService = Utils.findRequiredViewAsType(source, R.id.mLlButlerService, "field 'mLlButlerService'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.mTvButlerService, "field 'mTvButlerService' and method 'openQuicklyDialog'");
        target.mTvButlerService = Utils.castView(view3, R.id.mTvButlerService, "field 'mTvButlerService'", TextView.class);
        this.butlerServiceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openQuicklyDialog();
            }
        });
        // Despite its Iv prefix, mIvButlerService is cast to TextView, so the layout must hold a
        // TextView there or castView throws.
        View view4 = Utils.findRequiredView(source, R.id.mIvButlerService, "field 'mIvButlerService' and method 'turnRenewPage'");
        target.mIvButlerService = Utils.castView(view4, R.id.mIvButlerService, "field 'mIvButlerService'", TextView.class);
        this.renewView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnRenewPage();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.mIvAgreementService, "field 'mIvAgreementService' and method 'turnAgreement'");
        target.mIvAgreementService = Utils.castView(view5, R.id.mIvAgreementService, "field 'mIvAgreementService'", TextView.class);
        this.agreementView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnAgreement();
            }
        });
        target.mTvExtendedService = Utils.findRequiredViewAsType(source, R.id.mTvExtendedService, "field 'mTvExtendedService'", TextView.class);
        // mIvExtendedService is the one clickable view here checked as an ImageView, and its click
        // calls showCancleDialog. mTvExtendedService gets no listener.
        View view6 = Utils.findRequiredView(source, R.id.mIvExtendedService, "field 'mIvExtendedService' and method 'showCancleDialog'");
        target.mIvExtendedService = Utils.castView(view6, R.id.mIvExtendedService, "field 'mIvExtendedService'", ImageView.class);
        this.extendedServiceView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCancleDialog();
            }
        });
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.mTvLink, "field 'mTvLink'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.mTvMyscore, "field 'mTvMyscore' and method 'toMyScore'");
        target.mTvMyscore = Utils.castView(view7, R.id.mTvMyscore, "field 'mTvMyscore'", TextView.class);
        this.myScoreView = view7;
        // toMyScore is the only handler in this binding that receives the clicked view.
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMyScore(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.mBtnTouseScore, "field 'mBtnTouseScore' and method 'useIntegarl'");
        target.mBtnTouseScore = Utils.castView(view8, R.id.mBtnTouseScore, "field 'mBtnTouseScore'", TextView.class);
        this.useScoreView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.useIntegarl();
            }
        });
        // The scroll view must be an ObservableHorizontalScrollView or the typed lookup throws,
        // and it gets no click listener.
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", ObservableHorizontalScrollView.class);
        View view9 = Utils.findRequiredView(source, R.id.mTvFunctionLink, "field 'mTvFunctionLink' and method 'openFunctionIntro'");
        target.mTvFunctionLink = Utils.castView(view9, R.id.mTvFunctionLink, "field 'mTvFunctionLink'", TextView.class);
        this.functionLinkView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFunctionIntro();
            }
        });
        // The security entry is also checked as a TextView despite its Iv prefix, and its click
        // calls openSecrityService.
        View view10 = Utils.findRequiredView(source, R.id.mIvSecrityService, "field 'mIvSecrityService' and method 'openSecrityService'");
        target.mIvSecrityService = Utils.castView(view10, R.id.mIvSecrityService, "field 'mIvSecrityService'", TextView.class);
        this.securityView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSecrityService();
            }
        });
    }

    @Override
    public void unbind() {
        // Bindings are not released.
    }
}
