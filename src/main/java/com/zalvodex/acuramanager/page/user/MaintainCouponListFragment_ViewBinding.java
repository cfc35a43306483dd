/*
 * Assigns the fragment's tip text and refreshable list fields from the given root view by id,
 * casting each to its field type.
 */
package com.zalvodex.acuramanager.page.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

public class MaintainCouponListFragment_ViewBinding implements Unbinder {

    @UiThread
    public MaintainCouponListFragment_ViewBinding(MaintainCouponListFragment fragment, View view) {

        fragment.mTipContent = Utils.findRequiredViewAsType(view,  R.id.couple_tip_content,  "field 'mTipContent'",  TextView.class);
        // The list is cast to the app's SwipeRecyclerView, so the layout must use that class at
        // this id.
        fragment.mSwipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.coulp_refresh_list, "field 'mSwipeRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
