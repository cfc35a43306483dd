/*
 * Renders an advisor's schedule slots as rows showing the time, a booking button and a discount
 * mark. bindItem styles each slot from its status and remaining capacity. Taps on bookable slots
 * go to the OnSlotClickListener registered through setOnSlotClickListener, and all other taps only
 * show a toast.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.SchedulingDetail;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.ToastUtils;

/**
 * 服务经理排班时段的适配器
 */
public class SaWorkforceAdapter extends BaseRecyclerAdapter<SchedulingDetail, SaWorkforceAdapter.MyViewHolder> {

    public OnSlotClickListener slotClickListener; // 时段的点击监听
    public SaWorkforceAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sa_time;
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        SchedulingDetail schedulingDetail = items.get(position);
        final int schedulingStatus = schedulingDetail.getSchedulingStatus();
        String schedulingType = schedulingDetail.getSchedulingType();
        // Remaining capacity is the maximum minus the booked count, so 5 and 3 give 2; zero or a
        // negative result shows the plain label without a count.
        final int availableCount = schedulingDetail.getMaxCount() - schedulingDetail.getUserCount();
        // Any non-zero status gets the bookable look; status 0 gets grey text, the alternate
        // background and 已约满.
        if (0 != schedulingStatus) {
            holder.mAppointment.setBackgroundResource(R.drawable.shape_sa_button_right);
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.sa_slot_text)); // 时间
            holder.mAppointment.setTextColor(context.getResources().getColor(R.color.sa_slot_text));
            if (availableCount <= 0) {
                holder.mAppointment.setText("可预约");
            } else {
                holder.mAppointment.setText("可预约 " + availableCount);
            }
        } else {
            holder.mAppointment.setBackgroundResource(R.drawable.shape_sa_button_right_unnormal);
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.sa_slot_full_text)); // 时间
            holder.mAppointment.setTextColor(Color.parseColor("#ADADAD"));
            holder.mAppointment.setText("已约满");
        }
        holder.mTvTime.setText(schedulingDetail.getSchedulingTime()); // 时间
        holder.mAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 calls the listener, which must be set by then; status 0 and any
                // other value toast instead, even when styled as bookable.
                if (1 == schedulingStatus) {
                    slotClickListener.onSlotClick(position);
                } else {
                    ToastUtils.showToast(context, "该时段不可预约，请选择其他可预约时段!");
                }
            }
        });
        // Only type 1 shows the 惠 mark; every other case clears the text so a recycled row loses
        // an old mark. Switching on a String throws NullPointerException when the type is null.
        switch (schedulingType) {
            case "0":
                holder.mTvDiscounts.setText("");
                break;
            case "1":
                holder.mTvDiscounts.setText("惠");
                break;
            case "2":
                holder.mTvDiscounts.setText("");
                break;
            case "3":
                holder.mTvDiscounts.setText("");
                break;
            default:
                holder.mTvDiscounts.setText("");
                break;
        }
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTvTime)
        public TextView mTvTime;
        @BindView(R.id.mAppointment)
        public TextView mAppointment;
        @BindView(R.id.mTvDiscounts)
        public TextView mTvDiscounts;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 时段的点击监听
    public interface OnSlotClickListener{
        void onSlotClick(int slotPosition);
    }

    /**
     * Replaces any earlier listener; the single field serves every slot row.
     */
    public void setOnSlotClickListener(OnSlotClickListener slotClickListener){
        this.slotClickListener = slotClickListener;
    }
}
