/*
 * Assigns HistoryNaviActivity's list and title bar from the layout by id and type.
 * ButterKnife.bind in initView runs this, so both fields are set before initView uses them.
 */
package com.zalvodex.acuramanager.page.navi;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class HistoryNaviActivity_ViewBinding
implements Unbinder {
    @UiThread
    public HistoryNaviActivity_ViewBinding(HistoryNaviActivity activity,View view) {
        activity.mSwipeRecyclerView = Utils.findRequiredViewAsType(view,R.id.swRecyclerView,"field \'mSwipeRecyclerView\'",SwipeRecyclerView.class);
        activity.mTitleBar = Utils.findRequiredViewAsType(view,R.id.title_bar,"field \'mTitleBar\'",TitleBar.class);
    }

    @Override
    public void unbind() {

    }
}
