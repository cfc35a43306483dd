/*
 * Turns the user's activity registration records into RecyclerView rows, each with a cover picture
 * loaded by Glide, the activity title, the status name and the activity's time span. The base
 * adapter owns the item list, inflates item_activity_record for each new row and calls bindItem
 * with the item's position. RecordViewHolder looks up the row's views once, so rebinding a
 * recycled row only sets values.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zalvodex.acuraapisdk.entity.ActivityRegisterRecord;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * The user's activity registrations: image, title, status and the activity's time span.
 */
public class ActivityRecordAdapter extends BaseRecyclerAdapter<ActivityRegisterRecord, ActivityRecordAdapter.RecordViewHolder> {

    public ActivityRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_record;
    }

    @Override
    public RecordViewHolder createViewHolder(View view) {
        return new RecordViewHolder(view);
    }

    @Override
    public void bindItem(RecordViewHolder holder, int position) {
        ActivityRegisterRecord record = items.get(position);
        holder.titleView.setText(record.getActivityTitle());
        holder.statusView.setText(record.getStatusName());
        // Start and end are joined with " ~ ", so a start of A and an end of B read "A ~ B"; a
        // null part shows as the text null through string concatenation.
        holder.timeView.setText(record.getActivityStartTime() + " ~ " + record.getActivityEndTime());
        // Glide is bound to the adapter's context, so the request follows that screen's lifecycle;
        // the same default picture stands in while loading and when the load fails.
        DrawableRequestBuilder<String> request = Glide.with(context).load(record.getImageUrl());
        request.placeholder(R.drawable.default_activity_detail);
        request.error(R.drawable.default_activity_detail);
        request.into(holder.imageView);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView statusView;
        public TextView timeView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.txt_title);
            statusView = itemView.findViewById(R.id.txt_status);
            timeView = itemView.findViewById(R.id.txt_time);
        }
    }
}
