/*
 * Lets the user tick up to three tags in a list of checkable rows. Each row tap toggles both the
 * TourInfoTag's checked flag and its checkbox and keeps checkedCount in step. Once three are
 * ticked, a tap on an unticked row is refused with a toast. checkedCount is never derived from the
 * items, so the caller sets it through setCheckedCount to the number of tags that start checked;
 * otherwise the limit counts from the wrong base.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalvodex.acuramanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.TourInfoTag;

import app.ui.adapter.base.BaseListAdapter3;
import app.util.ToastUtils;

public class TourTagAdapter extends BaseListAdapter3<TourInfoTag, TourTagAdapter.MyViewHolder> {

    /**
     * Number of ticked tags, changed here by row taps and by setCheckedCount.
     */
    public int checkedCount;

    public TourTagAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final TourInfoTag tag = items.get(position);
        holder.mCheckBox.setText(tag.getTagName());
        holder.mCheckBox.setChecked(tag.isChecked());
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the checkbox, which bindItem set from the tag. With three
                // ticked, tapping an unticked row shows the toast and changes nothing, while
                // tapping a ticked row unticks it and drops the count to 2.
                if (checkedCount >= 3 && !holder.mCheckBox.isChecked()) {
                    ToastUtils.showToast(context, context.getString(R.string.select_three_tag_at_most));
                    return;
                }
                // Only this row changes, so the list is not refreshed.
                if (holder.mCheckBox.isChecked()) {
                    tag.setChecked(false);
                    holder.mCheckBox.setChecked(false);
                    checkedCount--;
                } else {
                    tag.setChecked(true);
                    holder.mCheckBox.setChecked(true);
                    checkedCount++;
                }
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

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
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
