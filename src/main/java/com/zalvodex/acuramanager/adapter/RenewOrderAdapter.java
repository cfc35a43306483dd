/*
 * Lists renewal charge orders with the creation time, package name, total price and a payment
 * state whose text, color and pay row depend on getPayState. Rows for orders that are neither paid
 * nor cancelled show the pay row. Pressing its button passes the position and the order's trade
 * number to the RenewOrderPayListener set through setOnPayListener.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

public class RenewOrderAdapter extends BaseRecyclerAdapter<RenewChargeOrder, RenewOrderAdapter.MyViewHolder> {

    /**
     * Static, so it holds no reference to the adapter. The constructor binds the annotated fields
     * through the matching binding class.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_create_date) public TextView mTvDate;
        @BindView(R.id.tv_pay_status) public TextView mTvPayStatus;
        @BindView(R.id.tv_order_name) public TextView mTvOrderName;
        @BindView(R.id.tv_validity_time) public TextView mTvValidityTime;
        @BindView(R.id.tv_money) public TextView mTvMoney;
        @BindView(R.id.tv_hint) public TextView mTvHint;
        @BindView(R.id.btn_pay) public Button mBtnPay;
        @BindView(R.id.rl_pay) public RelativeLayout mRlPay;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RenewOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_renew_order;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(MyViewHolder holder, final int position) {

        final RenewChargeOrder order = items.get(position);

        // State 1 reads as paid and state 99 as cancelled, and both hide the pay row. Every other
        // value, for example 0, reads as unpaid and shows it. Each branch sets the visibility
        // because rows are recycled.
        if (order.getPayState() ==  1) {
            holder.mTvPayStatus.setTextColor(context.getResources().getColor(R.color.color_009664));
            holder.mTvPayStatus.setText(R.string.str_has_pay);

            holder.mRlPay.setVisibility(View.GONE);

        } else if (order.getPayState() ==  99) {
            holder.mTvPayStatus.setTextColor(context.getResources().getColor(R.color.color_A5A5A5));
            holder.mTvPayStatus.setText(R.string.str_has_cancel_pay);

            holder.mRlPay.setVisibility(View.GONE);
        } else {
            holder.mTvPayStatus.setTextColor(context.getResources().getColor(R.color.color_a0a0a0));
            holder.mTvPayStatus.setText(R.string.str_no_pay);
            holder.mRlPay.setVisibility(View.VISIBLE);
            // The hint string is formatted with the constant 2.
            holder.mTvHint.setText(String.format(context.getString(R.string.str_order_hint), 2));
        }

        // The order's add time goes into the str_send_order_time format as given, with no date
        // formatting here.
        holder.mTvDate.setText(String.format(context.getString(R.string.str_send_order_time), order.getAddTime()));
        holder.mTvOrderName.setText(order.getServicePackageName());
        holder.mTvMoney.setText(String.format(context.getResources().getString(R.string.str_yuan), order.getTotalPrices()));

        // Captures this bind's position and order. A press with no listener set is ignored.
        holder.mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    payListener.onPay(position, order.getOutTradeNo());
                }
            }
        });
    }

    public RenewOrderPayListener payListener;

    public void setOnPayListener(RenewOrderPayListener l) {
        payListener = l;
    }

    /**
     * Receives the row position and the order's getOutTradeNo value.
     */
    public interface  RenewOrderPayListener {
        void onPay(int position, String no);
    }
}
