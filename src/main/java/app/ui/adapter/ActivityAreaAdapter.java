/*
 * Binds ActivityArea entries into RecyclerView rows that show a title, an optional status label
 * and a banner image loaded with Glide. onBindViewHolder connects the row click to the base
 * class's itemClickListener and then hands over to bindItem, which fills the views from items.
 * onCreateViewHolder and the getLayoutId plus createViewHolder pair both build the same holder
 * from item_activity_area.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

public class ActivityAreaAdapter extends BaseRecyclerAdapter<ActivityArea, ActivityAreaAdapter.AreaViewHolder> {

    public ActivityAreaAdapter(Context context, String type, SparseBooleanArray expandedStates) {
        super(context);
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_area, parent, false));
    }

    @Override
    public void onBindViewHolder(final AreaViewHolder holder, final int position) {
        // The listener is checked at bind time, so rows bound before a listener exists get no
        // click handler until they are bound again. The position reported is the one captured at
        // bind time.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        bindItem(holder, position);
    }

    @Override
    public void bindItem(AreaViewHolder holder, int position) {
        ActivityArea item = items.get(position);
        holder.getTitleView().setText(item.getActivityName());
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // status label with GONE and the layout closes the gap.
        if(TextUtils.isEmpty(item.getStatusName())) {
            holder.getStatusView().setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may have been hidden by an
            // earlier item.
            holder.getStatusView().setVisibility(View.VISIBLE);
            holder.getStatusView().setText(item.getStatusName());
        }

        // The same default banner serves as the placeholder while the image loads and as the image
        // shown when the load fails.
        DrawableRequestBuilder<String> request = Glide.with(context).load(item.getImageUrl());
        request.placeholder(R.drawable.default_banner);
        request.error(R.drawable.default_banner);
        request.into(holder.getImageView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_area;
    }

    @Override
    public AreaViewHolder createViewHolder(View view) {
        return new AreaViewHolder(view);
    }

    /**
     * Looks up its three views once per inflated row, so bindItem does not search the view
     * hierarchy on every bind.
     */
    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView status;


        public AreaViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            status = (TextView) itemView.findViewById(R.id.txt_status);
        }

        public TextView getTitleView() {
            return title;
        }
        public TextView getStatusView() {
            return status;
        }

        public ImageView getImageView() {
            return image;
        }

    }
}
