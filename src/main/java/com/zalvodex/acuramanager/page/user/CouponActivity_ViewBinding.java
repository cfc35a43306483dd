/*
 * Binds CouponActivity's tab layout, view pager and title bar from the layout; no listeners are
 * set, so unbind has nothing to release.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class CouponActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup fails at once if the id is missing or the view is of another type.
     */
    @UiThread
    public CouponActivity_ViewBinding(CouponActivity targetActivity, View source) {
        targetActivity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);

        targetActivity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

        targetActivity.mTitle_bar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitle_bar'", TitleBar.class);
    }

    /**
     * Empty because no listeners were attached; the activity's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
