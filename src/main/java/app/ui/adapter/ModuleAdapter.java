/*
 * Shows Module entries in a RecyclerView, each as a name with a drawable above it and two
 * indicator images whose visibility depends on the module id. Creating and binding view holders is
 * overridden here: binding attaches the click listener first, then calls bindItem. bindItem
 * chooses the indicators, the top drawable and the text colour from the module id, the DVR
 * connection state, and the user and vehicle held by LoginManager. Any exception during binding is
 * caught and printed, leaving the row bound only as far as it got.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.Module;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DvrConnectionUtils;

public class ModuleAdapter extends BaseRecyclerAdapter<Module, ModuleAdapter.ModuleViewHolder> {

    public ModuleAdapter(Context context,RecyclerView recyclerView) {
        super(context);

    }

    @Override
    public void bindItem(ModuleViewHolder viewHolder, int position) {
        // Any failure here, such as an image id that does not resolve to a drawable, is caught so
        // it does not stop the list. The row is then left partly bound.
        try {
            Module module = items.get(position);
            // Id 3 shows the badge instead of the icon, but only while isDvrConnected returns
            // true. Otherwise it falls to the final else branch and both are hidden.
            if (module.moduleId == 3 && DvrConnectionUtils.isDvrConnected(context)) {
                ModuleViewHolder.getBadgeView(viewHolder).setVisibility(View.VISIBLE);
                ModuleViewHolder.getIconView(viewHolder).setVisibility(View.GONE);
            } else {
                // Ids 32 and 31 show the icon. Every other id hides both indicators, so a recycled
                // row never keeps one from a previous module.
                if (module.moduleId == 32) {
                    ModuleViewHolder.getIconView(viewHolder).setVisibility(View.VISIBLE);
                    ModuleViewHolder.getBadgeView(viewHolder).setVisibility(View.GONE);
                } else if (module.moduleId == 31) {
                    ModuleViewHolder.getIconView(viewHolder).setVisibility(View.VISIBLE);
                    ModuleViewHolder.getBadgeView(viewHolder).setVisibility(View.GONE);
                } else {
                    ModuleViewHolder.getIconView(viewHolder).setVisibility(View.GONE);
                    ModuleViewHolder.getBadgeView(viewHolder).setVisibility(View.GONE);
                }
            }

            ModuleViewHolder.getNameView(viewHolder).setText(module.moduleName);

            // Starts from the module's own image; the branches below may replace it.
            Drawable drawable = context.getResources().getDrawable(module.imgId);
            // Id 1 always uses brand_logo with grey text, whatever its imgId is.
            if (module.moduleId == 1) {
                drawable = context.getResources().getDrawable(R.drawable.brand_logo);
                ModuleViewHolder.getNameView(viewHolder).setTextColor(Color.GRAY);
            } else if (module.moduleId == 21) {
                // Id 21 turns grey if any one of these holds: a user type other than 1, a vehicle
                // whose getValidateTcu is the string "false", a service state of 0, or a
                // grayStatus of 0. A null user or vehicle skips its own checks.
                Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                Vehicle vehicle = LoginManager.getInstance().getVehicle();
                // grey out the module when the user or vehicle cannot use it
                if ((userinfo != null && userinfo.getUsertype() != 1)
                        || (vehicle != null && "false".equals(vehicle.getValidateTcu()))
                        || (userinfo != null && userinfo.getServicestate() == 0)
                        || module.grayStatus == 0) {
                    drawable = context.getResources().getDrawable(R.drawable.maingray_03);
                    ModuleViewHolder.getNameView(viewHolder).setTextColor(Color.GRAY);
                }
            } else {
                ModuleViewHolder.getNameView(viewHolder).setTextColor(Color.WHITE);
            }
            // setCompoundDrawables draws only within bounds that are already set, so the
            // drawable's natural size is applied here first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ModuleViewHolder.getNameView(viewHolder).setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(final ModuleViewHolder holder, final int position) {
        // A listener is attached only if one was set before this bind, and it captures the
        // position as it was at bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        // The row is filled after click handling is set up.
        bindItem(holder, position);
    }

    @Override
    public ModuleViewHolder createViewHolder(View view) {
        return new ModuleViewHolder(view);
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates adapter_module, the same layout that getLayoutId reports.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_module, parent, false);
        ModuleViewHolder holder = new ModuleViewHolder(view);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_module;
    }

    public static class ModuleViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public ImageView badgeView;
        public TextView nameView;

        public ModuleViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            badgeView = (ImageView) itemView.findViewById(R.id.iv_badge);
        }

        public static ImageView getBadgeView(ModuleViewHolder holder) {
            return holder.badgeView;
        }

        public static ImageView getIconView(ModuleViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameView(ModuleViewHolder holder) {
            return holder.nameView;
        }

    }
}
