/*
 * Binds DriveNaviActivity's map, grid, traffic-light text and navigation button by id, and routes
 * button clicks to onViewClicked. The button is looked up once as a plain View, then cast for the
 * field and kept in naviButtonView.
 */
package com.zalvodex.acuramanager.page.navi;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalvodex.acuramanager.R;

public class DriveNaviActivity_ViewBinding implements Unbinder {
    public View naviButtonView;

    @UiThread
    public DriveNaviActivity_ViewBinding(DriveNaviActivity target, View source) {
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_driveselect, "field 'mGridView'", GridView.class);
        target.mTvTrafficLight = Utils.findRequiredViewAsType(source, R.id.tv_traffic_light, "field 'mTvTrafficLight'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_navi, "field 'mBtnNavi' and method 'onViewClicked'");
        target.mBtnNavi = Utils.castView(view, R.id.btn_navi, "field 'mBtnNavi'", Button.class);
        naviButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
