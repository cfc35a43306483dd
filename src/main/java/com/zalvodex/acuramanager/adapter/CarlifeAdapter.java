/*
 * Binds car-life module cells for a list adapter: each cell gets its name and icon from a Module.
 * The DVR module (id 28) also gets a badge, decided by DvrConnectionUtils each time the cell is
 * bound, so the badge changes only when the grid rebinds.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.Module;

import app.ui.adapter.base.BaseListAdapter3;
import app.util.DvrConnectionUtils;

/**
 * Car-life grid: each cell shows its module icon over its name; the DVR module (28) shows a badge
 * while a DVR connection is reported.
 */
public class CarlifeAdapter extends BaseListAdapter3<Module, CarlifeAdapter.ModuleViewHolder> {

    public CarlifeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_carlife;
    }

    @Override
    public ModuleViewHolder createViewHolder(View view) {
        return new ModuleViewHolder(view);
    }

    @Override
    public void bindItem(ModuleViewHolder holder, int position) {
        Module module = items.get(position);
        holder.nameView.setText(module.moduleName);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon's intrinsic size
        // is applied first.
        Drawable drawable = context.getResources().getDrawable(module.imgId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon goes in the top slot, above the name text.
        holder.nameView.setCompoundDrawables(null, drawable, null, null);
        // The connection check happens at bind time only; a change in DVR state shows after the
        // next rebind.
        if (module.moduleId == 28 && DvrConnectionUtils.isDvrConnected(context)) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * A plain holder, not a RecyclerView.ViewHolder, as the list adapter base takes.
     */
    public static class ModuleViewHolder {
        public TextView nameView;
        public ImageView badgeView;

        public ModuleViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_module_name);
            badgeView = view.findViewById(R.id.iv_badge);
        }
    }
}
