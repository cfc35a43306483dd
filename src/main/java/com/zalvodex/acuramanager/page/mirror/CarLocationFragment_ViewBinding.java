/*
 * Finds every view that CarLocationFragment marks with @BindView in the inflated layout and
 * assigns it to the matching field; ButterKnife.bind creates this class in onCreateView. Each
 * lookup throws if the id is absent or the view has the wrong type, and the quoted field
 * description appears in that error. unbind does nothing, so the fields keep their references.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.TitleBar;

public class CarLocationFragment_ViewBinding implements Unbinder {
    @UiThread
    public CarLocationFragment_ViewBinding(CarLocationFragment carLocationFragment, View view) {
        carLocationFragment.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        carLocationFragment.mIvLocation = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
        carLocationFragment.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        carLocationFragment.mTvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        carLocationFragment.mLlNavi = Utils.findRequiredViewAsType(view, R.id.ll_navi, "field 'mLlNavi'", LinearLayout.class);
        carLocationFragment.mTvLocationTime = Utils.findRequiredViewAsType(view, R.id.tv_location_time, "field 'mTvLocationTime'", TextView.class);
        carLocationFragment.mRlError = Utils.findRequiredViewAsType(view, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
        carLocationFragment.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
    }
}
