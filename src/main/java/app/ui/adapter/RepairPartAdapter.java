/*
 * Lists repair parts using BaseListAdapter2 and the same adapter_repair_item row as
 * RepairLabourAdapter. Each row shows the part name, a deal type label from
 * RepairTypeConfig.typeNames, and the part count in the third text view. createViewHolder makes a
 * PartViewHolder, and bindItem fills only holders of that type.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.RepairPart;
import com.zalvodex.acuramanager.R;

import app.repair.config.RepairTypeConfig;
import app.ui.adapter.base.BaseListAdapter2;

public class RepairPartAdapter extends BaseListAdapter2<RepairPart, RepairPartAdapter.PartViewHolder> {

    public RepairPartAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound; createViewHolder only produces
        // PartViewHolder.
        if (viewHolder instanceof PartViewHolder) {
            PartViewHolder holder = (PartViewHolder) viewHolder;
            RepairPart part = items.get(position);
            holder.nameView.setText(part.getPartname());
            holder.typeView.setText(RepairTypeConfig.typeNames.get(part.getDealtype()));
            // Concatenating with "" turns the number into text, because an int passed straight to
            // setText would be treated as a string resource id.
            holder.countView.setText("" + part.getNum());
        }
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new PartViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_repair_item;
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    public class PartViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView typeView;
        public TextView countView;

        public PartViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.nameView);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            // The tv_extra view, which labour rows hide, holds the part count here.
            countView = (TextView) itemView.findViewById(R.id.tv_extra);
        }
    }
}
