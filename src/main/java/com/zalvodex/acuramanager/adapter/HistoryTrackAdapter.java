/*
 * Shows one trip report per list row: score, clock interval, start and stop place descriptions,
 * distance and duration. The base adapter inflates the layout from getLayoutId, builds holders
 * through createViewHolder and calls bindItem for each position, using items from its list.
 */
package com.zalvodex.acuramanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DateFormatter;

public class HistoryTrackAdapter extends BaseRecyclerAdapter<TripreportBean, HistoryTrackAdapter.MyViewHolder> {

    public HistoryTrackAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_track;
    }

    @NonNull
    @Override
    public MyViewHolder createViewHolder(View root) {
        return new MyViewHolder(root);
    }

    @Override
    public void bindItem(MyViewHolder holder, int position) {
        TripreportBean data = items.get(position);

        holder.mTvTrackScore.setText(data.getTotalmark() + "分");
        // Each time string must contain a space, because only the token after the first space is
        // shown. A value without a space throws ArrayIndexOutOfBoundsException on the next line.
        String[] startTimeSplit = data.getStarttime().split(" ");
        String[] endTimeSplit = data.getEndtime().split(" ");
        holder.mTvTrackInterval.setText(startTimeSplit[1] + " ~ " + endTimeSplit[1]);

        holder.mTvStart.setText(data.getStartpositiondesc());
        holder.mTvEnd.setText(data.getStoppositiondesc());
        // A zero distance is always written as a plain 0. Any other value uses its default string
        // form; for example, 12.5 gives 12.5 followed by the kilometre unit.
        String distanceText = data.getDistance() == 0 ? "0" : data.getDistance() + "";
        holder.mTvDistance.setText(distanceText + "公里");
        holder.mTvTime.setText(DateFormatter.formatDuration(data.getDuration()));

    }

    /**
     * Holder whose fields ButterKnife fills from the row layout in its constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_track_date)
        public TextView mTvTrackInterval;
        @BindView(R.id.txt_track_score)
        public TextView mTvTrackScore;
        @BindView(R.id.txt_start)
        public TextView mTvStart;
        @BindView(R.id.txt_end)
        public TextView mTvEnd;
        @BindView(R.id.txt_time_val)
        public TextView mTvTime;
        @BindView(R.id.txt_distance_val)
        public TextView mTvDistance;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
