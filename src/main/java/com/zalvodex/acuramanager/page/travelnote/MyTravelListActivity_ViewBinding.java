/*
 * Assigns the title bar and swipe list from the given root view into the activity's fields, which
 * is what ButterKnife.bind in MyTravelListActivity relies on; each lookup is required, so a
 * missing view or one of another type fails at once.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

/**
 * 我的游记
 */
public class MyTravelListActivity_ViewBinding implements Unbinder {
    @UiThread
    public MyTravelListActivity_ViewBinding(MyTravelListActivity target, View source) {
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
