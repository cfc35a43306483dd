/*
 * Shows service advisors as selectable rows for choosing a new advisor. bindItem highlights the
 * row at selectedPosition, loads the advisor's photo, name and phone, and marks exclusive
 * advisors. It also makes the photo notify the base item-click listener and then open the
 * advisor's detail page. selectPosition reports a choice to the registered
 * OnPositionSelectListener and then stores it, so highlights move only after the rows are bound
 * again.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.page.carlife.SADetailActivity;
import com.zalvodex.acuramanager.widget.CircleImageView;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Description: 更换服务经理的适配器
 */
public class SaAppointmentAdapter extends BaseRecyclerAdapter<ServiceAdvisor, SaAppointmentAdapter.MyViewHolder> {

    /**
     * Starts at 0, so the first advisor is highlighted before any choice is made.
     */
    public int selectedPosition = 0;
    public OnPositionSelectListener selectListener;

    public SaAppointmentAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sa_appointment;
    }

    @Override
    public void bindItem(final MyViewHolder holder, final int position) {
        final com.zalvodex.acuraapisdk.entity.ServiceAdvisor serviceAdvisor = items.get(position);
        // Both branches set the background because holders are reused; without the else, a
        // recycled row would keep the highlight.
        if (selectedPosition == position) {
            holder.mLlPackage.setBackgroundColor(context.getResources().getColor(R.color.sa_item_selected_bg));
        } else {
            holder.mLlPackage.setBackgroundColor(context.getResources().getColor(R.color.sa_item_normal_bg));
        }
        holder.mSaHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // itemClickListener comes from the base adapter and must be set before a photo is
                // tapped; the detail page then opens with this row's advisor.
                itemClickListener.onItemClick(position);
                SADetailActivity.startWithAdvisor(context, serviceAdvisor);
            }
        });
        // Each builder call configures the same request: no fade, the default head image while
        // loading and on failure, then into the round image view.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(serviceAdvisor.getAdvisorPic());
        requestBuilder.dontAnimate();
        requestBuilder.placeholder(R.drawable.icon_default_headimg);
        requestBuilder.error(R.drawable.icon_default_headimg);
        requestBuilder.into(holder.mSaHeadImg);
        holder.mSaName.setText(serviceAdvisor.getAdvisorName());
        holder.mSaPhonenum.setText(serviceAdvisor.getAdvisorPhone());

        if (serviceAdvisor.getExclusiveStatus() == 1) {
            holder.mSaExclusive.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space so names line up across rows;
            // status 1 is the only value that shows the badge.
            holder.mSaExclusive.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The row is bound again after the super call. If the base class already calls bindItem, the
     * row is bound twice.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItem(holder, position);
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSaHeadImg)
        public CircleImageView mSaHeadImg;
        @BindView(R.id.mSaName)
        public TextView mSaName;
        @BindView(R.id.mSaExclusive)
        public TextView mSaExclusive;
        @BindView(R.id.mSaPhonenum)
        public TextView mSaPhonenum;
        @BindView(R.id.mLlPackage)
        public LinearLayout mLlPackage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener sees the new index before selectedPosition changes, so it can still read the
     * previous one; selectListener must be set first.
     */
    public void selectPosition(int selectPosition) {
        selectListener.onPositionSelected(selectPosition);
        selectedPosition = selectPosition;
    }

    public void setOnSelectListener(OnPositionSelectListener listener) {
        selectListener = listener;
    }

    public interface OnPositionSelectListener {
        void onPositionSelected(int position);
    }
}
