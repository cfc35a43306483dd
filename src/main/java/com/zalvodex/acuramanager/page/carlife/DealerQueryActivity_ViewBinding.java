/*
 * Connects DealerQueryActivity's fields to views in its inflated layout, and sends clicks on the
 * province and city labels to onClickView.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.InfoTextView;
import com.zalvodex.acuramanager.widget.TitleBar;

public class DealerQueryActivity_ViewBinding implements Unbinder {

    @UiThread
    public DealerQueryActivity_ViewBinding(final DealerQueryActivity target, View source) {
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        View view = Utils.findRequiredView(source, R.id.itv_province, "field 'mItvProvince' and method 'onClickView'");
        target.mItvProvince = Utils.castView(view, R.id.itv_province, "field 'mItvProvince'", InfoTextView.class);
        // Keeps the label view that carries the click listener.
        provinceView = view;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itv_city, "field 'mItvCity' and method 'onClickView'");
        target.mItvCity = Utils.castView(view, R.id.itv_city, "field 'mItvCity'", InfoTextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRecyclerview'", RecyclerView.class);
        target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNodata'", TextView.class);
    }

    public View provinceView;

    public View cityView;

    @Override
    public void unbind() {
    }
}
