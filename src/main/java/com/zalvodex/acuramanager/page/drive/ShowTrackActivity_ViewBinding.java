/*
 * Assigns each view that ShowTrackActivity marks with BindView by looking up its id in the source
 * view and casting it to the field's type through Butterknife's findRequiredViewAsType. That call
 * fails with an error naming the field when a view is missing or of another type. The fields are
 * set directly, so they must stay accessible from this package. unbind is empty, so the activity
 * keeps its view references after unbinding.
 */
package com.zalvodex.acuramanager.page.drive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class ShowTrackActivity_ViewBinding implements Unbinder {
    @UiThread
    public ShowTrackActivity_ViewBinding(ShowTrackActivity target, View source) {
        // Every id here has to match the BindView annotation on the same field of the activity.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.txt_headTitle, "field 'mTitleBar'", TitleBar.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_po_duration, "field 'mTvDuration'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_po_distance, "field 'mTvDistance'", TextView.class);
        target.mTvSpeedup = Utils.findRequiredViewAsType(source, R.id.tv_jjs, "field 'mTvSpeedup'", TextView.class);
        target.mTvSpeeddown = Utils.findRequiredViewAsType(source, R.id.tv_jjs2, "field 'mTvSpeeddown'", TextView.class);
        target.mTvTurning = Utils.findRequiredViewAsType(source, R.id.tv_jjs3, "field 'mTvTurning'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mTvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'mTvInterval'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
