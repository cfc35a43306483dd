/*
 * Looks up the title bar, radio group and pager by id in the inflated view and assigns each, cast
 * to its widget type, to the fragment's fields; the field names in the strings label the error
 * raised when a view is missing. unbind leaves the fields as they are.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

public class ArchivalInfoFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArchivalInfoFragment_ViewBinding(ArchivalInfoFragment archivalFragment, View view) {
        archivalFragment.mTitleBar = Utils.findRequiredViewAsType(view, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        archivalFragment.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.mRadioButtons, "field 'mRadioGroup'", RadioGroup.class);
        archivalFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", NoScrollerViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
