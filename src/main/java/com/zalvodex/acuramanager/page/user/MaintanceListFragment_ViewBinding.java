/*
 * Binds MaintanceListFragment's single SwipeRecyclerView field by id; there are no click
 * listeners, so unbind has nothing to release.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class MaintanceListFragment_ViewBinding implements Unbinder {
    @UiThread
    public MaintanceListFragment_ViewBinding(MaintanceListFragment target, View source) {
        target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        // 只绑定了字段，没有需要移除的监听
    }
}
