/*
 * Lists repair labour entries using BaseListAdapter2, showing each entry's name and deal type
 * label in the shared adapter_repair_item row. The label is looked up in
 * RepairTypeConfig.typeNames by the entry's deal type. The third text view, which
 * RepairPartAdapter uses for counts, is hidden here.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.RepairLabour;
import com.zalvodex.acuramanager.R;

import app.repair.config.RepairTypeConfig;
import app.ui.adapter.base.BaseListAdapter2;

public class RepairLabourAdapter extends BaseListAdapter2<RepairLabour, RepairLabourAdapter.LabourViewHolder> {

    public RepairLabourAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound; createViewHolder only produces
        // LabourViewHolder.
        if (viewHolder instanceof LabourViewHolder) {
            LabourViewHolder holder = (LabourViewHolder) viewHolder;
            RepairLabour labour = items.get(position);
            holder.nameView.setText(labour.getRepairitem());
            // The label comes from the shared typeNames table, keyed by the labour's deal type.
            holder.typeView.setText(RepairTypeConfig.typeNames.get(labour.getDealtype()));
            // Hidden on every bind because the shared layout also has the count field, which
            // labour rows do not use.
            holder.extraView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new LabourViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_repair_item;
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    public class LabourViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView typeView;
        public TextView extraView;

        public LabourViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.nameView);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            extraView = (TextView) itemView.findViewById(R.id.tv_extra);
        }
    }

}
