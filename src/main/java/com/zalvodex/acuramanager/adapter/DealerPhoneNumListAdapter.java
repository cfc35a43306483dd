/*
 * Shows dealer phone numbers in a RecyclerView, one row per DealerPhone, with the type label
 * beside the number.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Dealer phone numbers, each shown with its type label, e.g. "客服电话:" and the number.
 */
public class DealerPhoneNumListAdapter extends BaseRecyclerAdapter<DealerPhone, DealerPhoneNumListAdapter.PhoneViewHolder> {

    public DealerPhoneNumListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phonenum;
    }

    @Override
    public PhoneViewHolder createViewHolder(View view) {
        return new PhoneViewHolder(view);
    }

    @Override
    public void bindItem(PhoneViewHolder holder, int position) {
        // Both texts come straight from the entity; a null value shows an empty field.
        DealerPhone phone = items.get(position);
        holder.typeView.setText(phone.getTypeName());
        holder.numberView.setText(phone.getPhoneNum());
    }

    /**
     * Holds the two text views looked up once per inflated row.
     */
    public static class PhoneViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView numberView;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_phone_type);
            numberView = itemView.findViewById(R.id.tv_phone_num);
        }
    }
}
