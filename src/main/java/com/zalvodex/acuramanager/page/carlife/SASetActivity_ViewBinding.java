/*
 * Binds SASetActivity's seven views from its layout and routes submit button clicks to submitSa.
 * Each lookup is required and typed, so a missing id or a view of another class throws while
 * binding. The submit view is kept in btnSubmitView as well as on the target.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.SubmitButton;
import com.zalvodex.acuramanager.widget.TitleBar;

public class SASetActivity_ViewBinding implements Unbinder {

    @UiThread
    public SASetActivity_ViewBinding(final SASetActivity target, View source) {
        target.mSaTitlebar = Utils.findRequiredViewAsType(source, R.id.sa_titlebar, "field 'mSaTitlebar'", TitleBar.class);
        target.mIvOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'mIvOrderIcon'", ImageView.class);
        target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'mTvDealerName'", TextView.class);
        target.mTvDealerDistance = Utils.findRequiredViewAsType(source, R.id.tv_dealer_distance, "field 'mTvDealerDistance'", TextView.class);
        target.mTvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'mTvDealerAddress'", TextView.class);
        target.mTvSaNodata = Utils.findRequiredViewAsType(source, R.id.tv_sa_nodata, "field 'mTvSaNodata'", TextView.class);
        target.mRecyclerViewSaSelect = Utils.findRequiredViewAsType(source, R.id.recycler_view_sa_select, "field 'mRecyclerViewSaSelect'", RecyclerView.class);
        // The description names both the field and the click method, so a missing submit button is
        // reported for both at once.
        View btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submitSa'");
        target.mBtnSubmit = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'mBtnSubmit'", SubmitButton.class);
        this.btnSubmitView = btnSubmitView;
        // Debounced: a second tap arriving before the main thread runs again after the first is
        // ignored, so one double tap calls submitSa once.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitSa();
            }
        });
    }

    /**
     * Releases nothing; the listener stays on the button after this call.
     */
    @Override
    public void unbind() {
    }

    public View btnSubmitView;
}
