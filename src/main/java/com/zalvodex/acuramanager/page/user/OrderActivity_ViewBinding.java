/*
 * Finds the tab layout and pager under the given root view and stores them in the OrderActivity
 * fields. findRequiredViewAsType fails, naming the quoted field, when a view is missing or has
 * another type. unbind does nothing, so the activity keeps both references.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;

public class OrderActivity_ViewBinding implements Unbinder {

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        target.mTabLayout = Utils.findRequiredViewAsType(source,
            R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,
            R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
