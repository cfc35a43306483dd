/*
 * Attaches the five views of SASelectActivity's layout to its fields: title bar, discount text and
 * bar, and the advisor and slot lists. Each lookup is required and typed, so a missing id or a
 * view of another class throws while binding. No click handlers are set here.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class SASelectActivity_ViewBinding implements Unbinder {

    @UiThread
    public SASelectActivity_ViewBinding(final SASelectActivity target, View source) {
        target.mSaTitlebar = Utils.findRequiredViewAsType(source, R.id.sa_titlebar, "field 'mSaTitlebar'", TitleBar.class);
        target.mTvDiscountsDes = Utils.findRequiredViewAsType(source, R.id.tv_discounts_des, "field 'mTvDiscountsDes'", TextView.class);
        target.mLlDiscounts = Utils.findRequiredViewAsType(source, R.id.ll_discounts, "field 'mLlDiscounts'", LinearLayout.class);
        target.mRecyclerViewSaSelect = Utils.findRequiredViewAsType(source, R.id.recycler_view_sa_select, "field 'mRecyclerViewSaSelect'", RecyclerView.class);
        target.mRecyclerViewTimeSelect = Utils.findRequiredViewAsType(source, R.id.recycler_view_time_select, "field 'mRecyclerViewTimeSelect'", RecyclerView.class);
    }

    /**
     * Releases nothing; the fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
