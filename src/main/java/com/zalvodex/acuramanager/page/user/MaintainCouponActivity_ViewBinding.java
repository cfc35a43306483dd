/*
 * Assigns the activity's title bar, tab strip and pager fields from the given root view, each
 * looked up by id and cast to its field type.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

public class MaintainCouponActivity_ViewBinding implements Unbinder {

    @UiThread
    public MaintainCouponActivity_ViewBinding(MaintainCouponActivity activity, View view) {

        activity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(view,  R.id.store_tab_layout,  "field 'mTabLayout'",  TabLayout.class);
        // The pager is cast to NoScrollerViewPager, so the layout must declare that class at this
        // id rather than a plain ViewPager.
        activity.mViewPager  = Utils.findRequiredViewAsType(view,  R.id.store_tab_view,   "field 'mViewPager'",  NoScrollerViewPager.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
