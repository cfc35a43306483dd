/*
 * Binds SettingRelationActivity's cache row, about row and logout button to its fields and sends
 * each of their clicks to onViewClicked(View) through a debouncing listener. It runs on the UI
 * thread against the inflated layout. A missing id or a wrong view class throws
 * IllegalStateException naming the field.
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

public class SettingRelationActivity_ViewBinding implements Unbinder {
    public View aboutView;
    public View cacheView;
    public View logoutView;

    @UiThread
    public SettingRelationActivity_ViewBinding(final SettingRelationActivity target, View source) {
        // Each control is found untyped so the same view can be kept in cacheView and given the
        // listener. castView then checks that it is an InfoTextView before assigning mItvCache.
        View view = Utils.findRequiredView(source, R.id.itv_cache, "field 'mItvCache' and method 'onViewClicked'");
        target.mItvCache = Utils.castView(view, R.id.itv_cache, "field 'mItvCache'", InfoTextView.class);
        this.cacheView = view;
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
        View view3 = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
        // Only the logout control is required to be a Button; the other two must be InfoTextView.
        target.mBtnLogout = Utils.castView(view3, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        this.logoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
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
