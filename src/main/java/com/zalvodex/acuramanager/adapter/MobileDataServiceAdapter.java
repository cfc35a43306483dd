/*
 * Lists service packages as selectable cards and tracks one selected index. bindItem draws the
 * selected row with a highlighted background and fills in the name and discounted price. It also
 * shows the original price struck through, and shows the tag icon only when getZan is non-empty.
 * Callers change the selection with setSelectedPosition and read it back with getSelectedItem.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseListAdapter2;

public class MobileDataServiceAdapter extends BaseListAdapter2<ServicePackage, MobileDataServiceAdapter.MyViewHolder> {

    /**
     * Starts at 0, so the first package counts as selected until a caller changes it.
     */
    public int selectedPosition = 0;

    public MobileDataServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mobile_data_service;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ServicePackage servicePackage = items.get(position);
        // The base class passes a plain RecyclerView.ViewHolder, so it is cast to the holder type
        // that createViewHolder builds.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_round_solid_f8e6eb_1dp_c8003a);
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_round_solid_f6f6f6_1dp_cccccc);
        }
        // INVISIBLE keeps the tag's space in the layout. A null or empty getZan hides the tag.
        viewHolder.mIvTag.setVisibility(TextUtils.isEmpty(servicePackage.getZan()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.mTvMobileData.setText(servicePackage.getName());
        viewHolder.mTvDiscountPrice.setText(String.format(context.getString(R.string.str_discounts_price), servicePackage.getAmount2()));

        TextPaint textPaint = viewHolder.mTvOriginalPrice.getPaint();
        // setFlags replaces the whole flag set of this paint with the strike-through flag alone.
        textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.mTvOriginalPrice.setText(String.format(context.getString(R.string.str_original_price), servicePackage.getAmount1()));
    }

    /**
     * Only stores the index. Rows show the new highlight once they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * selectedPosition must be a valid index into items.
     */
    public ServicePackage getSelectedItem() {
        return items.get(selectedPosition);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mobile_data) public TextView mTvMobileData;
        @BindView(R.id.tv_discount_price) public TextView mTvDiscountPrice;
        @BindView(R.id.tv_original_price) public TextView mTvOriginalPrice;
        @BindView(R.id.iv_tag) public ImageView mIvTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
