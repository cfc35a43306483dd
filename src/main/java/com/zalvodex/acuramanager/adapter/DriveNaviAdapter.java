/*
 * Lists candidate navigation routes as cards, each showing the route's labels, total time and
 * total length formatted for display. One route is selected, starting at index 0, and
 * setSelectedPosition moves the selection and redraws the list.
 */
package com.zalvodex.acuramanager.adapter;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.model.AMapNaviPath;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.NaviCardView;

import app.ui.adapter.base.BaseListAdapter3;
import app.util.DistanceFormatter;

public class DriveNaviAdapter extends BaseListAdapter3<AMapNaviPath, DriveNaviAdapter.MyViewHolder> {

    public int selectedPosition = 0;

    public DriveNaviAdapter(Activity ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drive_navi;
    }

    @Override
    public MyViewHolder createViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(MyViewHolder holder, int position) {
        AMapNaviPath path = items.get(position);
        holder.mNaviCardView.setData(path.getLabels(),
                DistanceFormatter.formatTime(path.getAllTime()),
                DistanceFormatter.format(path.getAllLength()));
        // The selected card is drawn disabled and all others enabled. A change of selection must
        // therefore redraw every row, which setSelectedPosition does.
        holder.mNaviCardView.setEnabled(position != selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class MyViewHolder {
        @BindView(R.id.navi_card_view)
        public NaviCardView mNaviCardView;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
