/*
 * Assigns the swipe list view from the root to the fragment. findRequiredViewAsType fails with the
 * quoted field name if the id is missing or the view is not a SwipeRecyclerView.
 */
package com.zalvodex.acuramanager.page.renew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        target.mSwipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
