/*
 * Assigns the fragment's title bar, tab strip and pager fields by looking up each id in the given
 * root view and casting it to the field's type.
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

public class HomeActFragment_ViewBinding implements Unbinder {

    @UiThread
    public HomeActFragment_ViewBinding(HomeActFragment fragment, View view) {

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view has another type.
        fragment.mTitle_bar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitle_bar'", TitleBar.class);
        fragment.mTabLayout = Utils.findRequiredViewAsType(view,  R.id.store_tab_layout,   "field 'mTabLayout'",  TabLayout.class);
        fragment.mViewPager  = Utils.findRequiredViewAsType(view,  R.id.store_tab_view,   "field 'mViewPager'",  ViewPager.class);

    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
