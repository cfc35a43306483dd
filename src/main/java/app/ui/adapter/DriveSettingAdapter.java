/*
 * Lists setting titles, held as plain strings, with a switch in each row. BaseRecyclerAdapter
 * supplies items, context and inflation through getLayoutId and createViewHolder. Every row's
 * switch reads and writes the same "drive_setting" preference, which defaults to on, so all rows
 * show and change one shared value.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuramanager.R;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.SpHelper;

public class DriveSettingAdapter extends BaseRecyclerAdapter<String, DriveSettingAdapter.SettingViewHolder> {


    public DriveSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_drive_setting;
    }

    @Override
    public void bindItem(SettingViewHolder holder, int position) {
        SettingViewHolder.getTitleView(holder).setText(items.get(position));
        // The cast relies on getPreference returning a Boolean; the default of true applies when
        // nothing has been saved yet.
        SettingViewHolder.getSwitchView(holder).setChecked((boolean) SpHelper.getPreference(context, "drive_setting", true));
        // Attached after setChecked, so restoring the state during bind does not save through this
        // row's new listener.
        SettingViewHolder.getSwitchView(holder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight to the shared preference key.
                SpHelper.putPreference(context, "drive_setting", isChecked);
            }
        });
    }

    @Override
    public SettingViewHolder createViewHolder(View view) {
        return new SettingViewHolder(view);
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final SwitchCompat switchView;

        public SettingViewHolder(View itemView) {
            super(itemView);

            // The setting title is shown in the tv_order_type view of the row layout.
            titleView = itemView.findViewById(R.id.tv_order_type);

            switchView = itemView.findViewById(R.id.scv_drive_setting);
        }

        public static TextView getTitleView(SettingViewHolder holder) {
            return holder.titleView;
        }

        public static SwitchCompat getSwitchView(SettingViewHolder holder) {
            return holder.switchView;
        }
    }

}
