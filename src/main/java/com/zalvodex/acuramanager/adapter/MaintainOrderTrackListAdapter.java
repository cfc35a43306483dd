/*
 * Feeds a RecyclerView with order-track entries, one row per MaintainOrderTrack, showing its track
 * text and the time it was added, formatted to the minute. The base adapter holds the items list
 * and context. This class names the row layout, wraps each inflated row in MyViewHolder and fills
 * it in bindItem, which onBindViewHolder calls after the base class's own binding step.
 * MyViewHolder gets its public text views from ButterKnife when it is constructed.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.MaintainOrderTrack;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DateFormatter;

public class MaintainOrderTrackListAdapter extends BaseRecyclerAdapter<MaintainOrderTrack, MaintainOrderTrackListAdapter.MyViewHolder> {
    public MaintainOrderTrackListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lis_item_order_track;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(MyViewHolder holder, int position) {
        // Reads items directly, so position must stay within the list the base adapter holds.
        MaintainOrderTrack orderTrack = items.get(position);
        holder.mTvOrderStatue.setText(orderTrack.getTrackContent());
        holder.mTvOrderTime.setText(DateFormatter.formatDateMinute(orderTrack.getAddTime()));
    }

    /**
     * bindItem is called here after the base step, so each row is filled from items at the same
     * position it is bound to.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItem(holder, position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_order_tract_order_statue)
        public TextView mTvOrderStatue;
        @BindView(R.id.tv_item_order_tract_order_time)
        public TextView mTvOrderTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
