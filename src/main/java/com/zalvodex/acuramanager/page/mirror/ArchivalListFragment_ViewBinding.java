/*
 * Finds the required control bar and swipe recycler view by id in the inflated view and assigns
 * them to the fragment's fields; initView reads the recycler view from mSwipeRecyclerView, so both
 * must be set first. unbind does nothing.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.RecyclerViewControl;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class ArchivalListFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArchivalListFragment_ViewBinding(ArchivalListFragment archivalInfoFragment, View view) {
        archivalInfoFragment.mRvControl = Utils.findRequiredViewAsType(view, R.id.mRvControl, "field 'mRvControl'", RecyclerViewControl.class);
        archivalInfoFragment.mSwipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
