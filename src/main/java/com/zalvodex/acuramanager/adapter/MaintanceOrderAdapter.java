/*
 * Shows maintenance bookings in a RecyclerView, one Vehiclemaintain per row in the list_item_order
 * layout. bindItem reads each item through getItem and fills the creation date, repair type names,
 * booked time with its weekday, status text and dealer name. It builds that text from format
 * strings in the base adapter's context. The two check boxes and their container reflect the
 * item's take-car and send-car flags.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;

import app.order.OrderStatus;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DateFormatter;
import app.util.MaintainTypeHelper;

public class MaintanceOrderAdapter extends BaseRecyclerAdapter<Vehiclemaintain, MaintanceOrderAdapter.MyViewHolder> {
    public MaintanceOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_order;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(final MyViewHolder holder, int position) {
        Vehiclemaintain vehiclemaintain = this.getItem(position);
        // The string resource is a format pattern, and the add time, formatted as a dotted date,
        // fills its placeholder.
        holder.mTvCreateTime.setText(String.format(context.getString(R.string.sub_order_num_str), DateFormatter.formatDotDate(vehiclemaintain.getAddTime())));
        holder.mTvType.setText(MaintainTypeHelper.getInstance().getRepairTypeNames(vehiclemaintain));
        // The weekday name and the dotted date with minutes are joined by two spaces, and that
        // single string fills the booking-time pattern.
        holder.mTvOrderDate.setText(String.format(context.getString(R.string.your_sub_order_time_str), DateFormatter.getWeekdayName(context, vehiclemaintain.getOrderTime()) + "  " + DateFormatter.formatDotDateMinute(vehiclemaintain.getOrderTime())));
        OrderStatus statue = OrderStatus.fromCode(vehiclemaintain.getNewStatus());
        // The null check lets an unmatched status code show as empty text instead of failing on
        // getDescription.
        holder.mTvStatus.setText(statue == null ? "" : statue.getDescription());
        holder.mTvDealer.setText(String.format(context.getString(R.string.text_dealer), vehiclemaintain.getDealerName()));
        int isSend = vehiclemaintain.getIsSendCar();
        int isTake = vehiclemaintain.getIsTakeCar();
        // A flag counts as set only when it equals 1. For example, isSend 0 and isTake 1 shows the
        // container with the get box checked and the send box cleared. Both boxes are set whenever
        // the container shows, so a recycled row carries no old check state into a visible
        // container.
        if (isSend == 1 || isTake == 1) {
            holder.mLlGetsend.setVisibility(View.VISIBLE);
            holder.mCbGet.setChecked(isTake == 1);
            holder.mCbSend.setChecked(isSend == 1);
        } else {
            holder.mLlGetsend.setVisibility(View.GONE);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_create_time)
        public TextView mTvCreateTime;
        @BindView(R.id.tv_order_status)
        public TextView mTvStatus;
        @BindView(R.id.tv_order_type)
        public TextView mTvType;
        @BindView(R.id.tv_order_date)
        public TextView mTvOrderDate;
        @BindView(R.id.cb_get)
        public CheckBox mCbGet;
        @BindView(R.id.cb_send)
        public CheckBox mCbSend;
        @BindView(R.id.ll_get_send)
        public LinearLayout mLlGetsend;
        @BindView(R.id.tv_dealer)
        public TextView mTvDealer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
