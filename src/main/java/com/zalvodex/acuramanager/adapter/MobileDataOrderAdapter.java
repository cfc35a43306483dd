/*
 * Shows a list of charge orders, one row per RenewChargeOrder, with the order number, creation
 * time, package name, total price and a payment state. bindItem picks the state's text and color
 * from getPayState and shows the pay row only for orders that are neither paid nor cancelled.
 * Pressing the pay button passes the row position and the order's trade number to the listener set
 * through setOnPayListener.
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

public class MobileDataOrderAdapter extends BaseRecyclerAdapter<RenewChargeOrder, MobileDataOrderAdapter.MyViewHolder>
{
    /**
     * Static, so it holds no reference to the adapter. Its constructor fills the annotated fields
     * through the matching binding class.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no) public TextView mTvOrderno;
        @BindView(R.id.tv_create_date) public TextView mTvCreateDate;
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

    public MobileDataOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mobile_data_order;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {

        final RenewChargeOrder order = items.get(position);
        holder.mTvOrderno.setText(String.format(context.getString(R.string.str_order_number), order.getOutTradeNo()));

        // Rows are recycled, so every branch sets the pay row's visibility explicitly. State 1
        // shows the paid text and hides the pay row, and state 99 shows the cancelled text and
        // hides it. Any other value, such as 0, counts as unpaid.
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
            // The order hint is formatted with the constant 2 as its argument.
            holder.mTvHint.setText(String.format(context.getString(R.string.str_order_hint), 2));
        }

        holder.mTvCreateDate.setText(String.format(context.getString(R.string.str_send_order_time), order.getAddTime()));
        holder.mTvOrderName.setText(order.getServicePackageName());
        holder.mTvMoney.setText(String.format(context.getResources().getString(R.string.str_yuan), order.getTotalPrices()));

        // A new listener is attached on each bind and captures this bind's position and order.
        // With no pay listener set, the press does nothing.
        holder.mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    payListener.onPay(position, order.getOutTradeNo());
                }
            }
        });
    }

    public OnPayListener payListener;

    public  void setOnPayListener(OnPayListener l) {
        payListener = l;
    }

    public  interface  OnPayListener {
        public void onPay(int position, String no);
    }

}
