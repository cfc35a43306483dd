/*
 * Shows the destinations the user has sent to the car as RecyclerView rows of place name, address
 * and add time. The base adapter holds the list and inflates item_navi. bindItem copies three text
 * fields of the item at the given position, and DestinationViewHolder finds the three text views
 * once per inflated row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;

/**
 * Destinations sent to the car: place name, address and the time it was sent.
 */
public class DestinationAdapter extends BaseRecyclerAdapter<Destination, DestinationAdapter.DestinationViewHolder> {

    public DestinationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_navi;
    }

    @Override
    public DestinationViewHolder createViewHolder(View view) {
        return new DestinationViewHolder(view);
    }

    @Override
    public void bindItem(DestinationViewHolder holder, int position) {
        // Values are set as the entity holds them, with no formatting, so the add time appears
        // exactly as stored and a null field leaves its view empty.
        Destination destination = items.get(position);
        holder.nameView.setText(destination.getPoiName());
        holder.addressView.setText(destination.getAddress());
        holder.timeView.setText(destination.getAddTime());
    }

    public static class DestinationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        public TextView timeView;

        public DestinationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_poi_name);
            addressView = itemView.findViewById(R.id.tv_address);
            timeView = itemView.findViewById(R.id.tv_add_time);
        }
    }
}
