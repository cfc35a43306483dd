/*
 * Lists maintenance records through a list-adapter base, reusing the list_item_order row layout.
 * The constructor hands the caller's list straight to items. bindItem takes each record through
 * getItem and fills the dates, repair types, status and the get and send boxes. MyViewHolder is a
 * plain class rather than a RecyclerView holder, and it binds its views with ButterKnife when
 * created.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;

import app.order.OrderStatus;
import app.ui.adapter.base.BaseListAdapter;
import app.util.DateFormatter;
import app.util.MaintainTypeHelper;

import java.util.List;

public class MaintanceRecordAdapter extends BaseListAdapter<Vehiclemaintain, MaintanceRecordAdapter.MyViewHolder> {

    public MaintanceRecordAdapter(Activity activity, List<Vehiclemaintain> list) {
        super(activity);
        // The caller's list object itself becomes items, so what getItem later reads is whatever
        // that list holds at bind time.
        this.items = list;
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
        holder.mTvCreateTime.setText(String.format(context.getString(R.string.sub_order_num_str), DateFormatter.formatDotDate(vehiclemaintain.getAddTime())));
        holder.mTvType.setText(MaintainTypeHelper.getInstance().getRepairTypeNames(vehiclemaintain));
        // The booking time here uses formatDateMinute after the weekday name and two spaces, where
        // the order adapter uses the dotted format.
        holder.mTvOrderDate.setText(String.format(context.getString(R.string.your_sub_order_time_str), DateFormatter.getWeekdayName(context, vehiclemaintain.getOrderTime()) + "  " + DateFormatter.formatDateMinute(vehiclemaintain.getOrderTime())));
        // Dealer text and the comment button are set GONE on every bind, so no recycled row ever
        // shows them.
        holder.mTvDealer.setVisibility(View.GONE);
        holder.tv_status.setText(OrderStatus.fromCode(vehiclemaintain.getNewStatus()).getDescription());
        holder.rl_btn_comment.setVisibility(View.GONE);

        int isSend = vehiclemaintain.getIsSendCar();
        int isTake = vehiclemaintain.getIsTakeCar();
        // A value of 1 in either flag shows the container; any other value counts as unset.
        if (isSend == 1 || isTake == 1) {
            holder.mLlGetsend.setVisibility(View.VISIBLE);
            holder.mCbGet.setChecked(isTake == 1);
            holder.mCbSend.setChecked(isSend == 1);
        } else {
            holder.mLlGetsend.setVisibility(View.GONE);
        }
    }

    public static class MyViewHolder {
        @BindView(R.id.tv_order_create_time)
        public TextView mTvCreateTime;
        @BindView(R.id.tv_order_status)
        public TextView tv_status;
        @BindView(R.id.tv_order_type)
        public TextView mTvType;
        @BindView(R.id.tv_order_date)
        public TextView mTvOrderDate;
        @BindView(R.id.btn_comment)
        public RelativeLayout rl_btn_comment;
        @BindView(R.id.cb_get)
        public CheckBox mCbGet;
        @BindView(R.id.cb_send)
        public CheckBox mCbSend;
        @BindView(R.id.ll_get_send)
        public LinearLayout mLlGetsend;
        @BindView(R.id.tv_dealer)
        public TextView mTvDealer;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
