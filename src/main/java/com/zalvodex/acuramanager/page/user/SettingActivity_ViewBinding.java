/*
 * Binds SettingActivity's six settings controls to its fields and sends every click from them to
 * the activity's one onViewClicked(View) handler, which tells them apart by view id. The
 * constructor runs on the UI thread against the already inflated view tree under source. A missing
 * id or a view of the wrong class throws IllegalStateException carrying the quoted field
 * description. The six View fields keep each control beside its listener.
 */
package com.zalvodex.acuramanager.page.user;

import com.zalvodex.acuramanager.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.widget.InfoTextView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Each of these holds the same view stored into the matching target field; for example,
     * cacheView is the itv_cache row also held in target.mItvCache.
     */
    public View aboutView;
    public View cacheView;
    public View feedbackView;
    public View limitCityView;
    public View logoutView;
    public View relationView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The untyped result is kept so it can be stored in cacheView and given a listener.
        // castView separately checks that it is an InfoTextView before it reaches the activity
        // field.
        View view = Utils.findRequiredView(source, R.id.itv_cache, "field 'mItvCache' and method 'onViewClicked'");
        target.mItvCache = Utils.castView(view, R.id.itv_cache, "field 'mItvCache'", InfoTextView.class);
        this.cacheView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks, so a double tap reaches onViewClicked only once. The row is passed as
        // v so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.itv_about, "field 'mItvAbout' and method 'onViewClicked'");
        target.mItvAbout = Utils.castView(view2, R.id.itv_about, "field 'mItvAbout'", InfoTextView.class);
        this.aboutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.itv_limitcity, "field 'mItvLimitcity' and method 'onViewClicked'");
        target.mItvLimitcity = Utils.castView(view3, R.id.itv_limitcity, "field 'mItvLimitcity'", InfoTextView.class);
        this.limitCityView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.itv_feedback, "field 'mItvFeedback' and method 'onViewClicked'");
        target.mItvFeedback = Utils.castView(view4, R.id.itv_feedback, "field 'mItvFeedback'", InfoTextView.class);
        this.feedbackView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.itv_rr, "field 'mItvrRelation' and method 'onViewClicked'");
        target.mItvrRelation = Utils.castView(view5, R.id.itv_rr, "field 'mItvrRelation'", InfoTextView.class);
        this.relationView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logout control is checked as a Button, unlike the other five, which must be
        // InfoTextView instances.
        View view6 = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
        target.mBtnLogout = Utils.castView(view6, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        this.logoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Bindings are not released.
    }
}
