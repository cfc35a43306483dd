/*
 * Shows sort options as a single-choice list of checkable rows. bindItem copies each option's name
 * and checked flag into its row. It also wires a row tap that checks that option, clears every
 * option with a different tag id, and redraws the list with notifyDataSetChanged. The checked flag
 * lives on the TourSortWay items themselves, so the chosen option is read from the items rather
 * than from the views.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalvodex.acuramanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.TourSortWay;

import app.ui.adapter.base.BaseListAdapter3;

public class TourSortAdapter extends BaseListAdapter3<TourSortWay, TourSortAdapter.MyViewHolder> {

    public TourSortAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final TourSortWay bean = items.get(position);
        holder.mCheckBox.setText(bean.getTagName());
        holder.mCheckBox.setChecked(bean.isChecked());
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing, so a choice can be moved
                // to another option but never cleared by tapping.
                if (bean.isChecked()){
                    return;
                }
                bean.setChecked(true);
                holder.mCheckBox.setChecked(true);
                // Options that share the tapped tag id keep their current state and all others are
                // unchecked. notifyDataSetChanged then rebinds the visible rows so their boxes
                // match the items.
                for (TourSortWay obj : items) {
                    if (obj.getTagId() != bean.getTagId()) {
                        obj.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classify;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public static class MyViewHolder {
        @BindView(R.id.checkbox)
        public CheckBox mCheckBox;
        @BindView(R.id.mLlItem)
        public LinearLayout mLlItem;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
