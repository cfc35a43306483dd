/*
 * Shows a list of ActivityArea entries in a RecyclerView, one row per entry: an image loaded
 * through Glide, the activity name, and a status label that is hidden when the status text is
 * empty. onCreateViewHolder inflates each row and caches its three views in ActivityViewHolder,
 * and onBindViewHolder fills them from the list entry at that position. Taps go to an optional
 * OnItemClickListener, which can be set at any time after construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuramanager.R;

import java.util.List;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class ActivityAreaAdapter2 extends RecyclerView.Adapter<ActivityAreaAdapter2.ActivityViewHolder> {
    public Context context;
    /**
     * Held by reference, so getItemCount and binding read the caller's list directly, and changes
     * to it show only after the adapter is notified.
     */
    public List<ActivityArea> activities;
    /**
     * May stay null, in which case taps on rows do nothing.
     */
    public OnItemClickListener itemClickListener;

    public ActivityAreaAdapter2(Context context, List<ActivityArea> activities) {
        this.context = context;
        this.activities = activities;
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_activity_area, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ActivityViewHolder holder, int position) {
        ActivityArea area = activities.get(position);
        // The same drawable is used while loading and when loading fails, so an entry with a
        // missing or broken URL still shows an icon.
        DrawableTypeRequest<String> request = Glide.with(context).load(area.getImageUrl());
        request.placeholder(R.drawable.ic_service_avatar);
        request.error(R.drawable.ic_service_avatar);
        request.into(ActivityViewHolder.getIconView(holder));
        ActivityViewHolder.getNameView(holder).setText(area.getActivityName());
        // Visibility is set in both branches because rows are recycled: a row that hid the label
        // for one entry must show it again for an entry that has a status.
        if (TextUtils.isEmpty(area.getStatusName())) {
            ActivityViewHolder.getStatusView(holder).setVisibility(View.GONE);
        } else {
            ActivityViewHolder.getStatusView(holder).setVisibility(View.VISIBLE);
            ActivityViewHolder.getStatusView(holder).setText(area.getStatusName());
        }

        // A new listener is attached on every bind, replacing the one left from the row's previous
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so the reported index is where the row
                    // sits when tapped, not where it was when bound.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView statusView;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.aciv_activity);
            nameView = (TextView) itemView.findViewById(R.id.tv_title);
            // The status text goes into the tv_news_time view of the row layout.
            statusView = (TextView) itemView.findViewById(R.id.tv_news_time);
        }

        public static ImageView getIconView(ActivityViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameView(ActivityViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getStatusView(ActivityViewHolder holder) {
            return holder.statusView;
        }
    }
}
