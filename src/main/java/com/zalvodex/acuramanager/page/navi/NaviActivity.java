/*
 * Shows one destination and starts drive or walk routes to it. The destination comes from the
 * intent, the presenter's latest, the history page, the address search, or a push through
 * DestinationManager. All sources go through showDestination, which stores it in the shared
 * destination field and asks for its phone. The location callback stores the current position,
 * which both the phone lookup and startRoute need.
 */
package com.zalvodex.acuramanager.page.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.jpush.DestinationManager;
import com.zalvodex.acuramanager.jpush.DestinationObserver;
import com.zalvodex.acuramanager.page.carlife.AddressSelectActivity;

import app.navi.presenter.DestinationPresenter;
import app.navi.view.DestinationDetailView;
import app.util.PermissionRequester;
import app.util.ToastUtils;
import map.marker.LocationListener;

/**
 * 导航设置: the latest destination sent to the car (or one passed in, picked from the history or
 * searched), the phone of a destination sent to the car, and drive or walk routes to it.
 * Starting a route to a destination sent to the car reports it as used.
 */
public class NaviActivity extends BaseActivity<DestinationDetailView, DestinationPresenter>
        implements DestinationDetailView, DestinationObserver {

    /**
     * Request code for the history page, which answers RESULT_OK with the "dest" extra.
     */
    public static final int REQUEST_HISTORY = 1;
    /**
     * Request code for the address search, which answers result code 10.
     */
    public static final int REQUEST_ADDRESS = 2;

    public TextView destNameView;
    public TextView destAddressView;
    public TextView destTimeView;
    public TextView emptyView;
    public TextView phoneView;

    public Destination destination;
    /**
     * Null until the first location fix; startRoute refuses to run without it.
     */
    public AMapLocation location;

    /**
     * type 1: open on the given destination (the home screen's dialog for a pushed destination).
     */
    public static void launch(Context context, int type, Destination destination) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("destination", destination);
        context.startActivity(intent);
    }

    @Override
    public DestinationPresenter initPresenter() {
        return new DestinationPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_navi);
        destNameView = findViewById(R.id.tv_dest_name);
        destAddressView = findViewById(R.id.tv_dest_address);
        destTimeView = findViewById(R.id.tv_dest_time);
        emptyView = findViewById(R.id.tv_dest_empty);
        phoneView = findViewById(R.id.tv_dest_phone);
        findViewById(R.id.btn_navi_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, HistoryNaviActivity.class), REQUEST_HISTORY);
            }
        });
        findViewById(R.id.btn_select_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, AddressSelectActivity.class), REQUEST_ADDRESS);
            }
        });
        findViewById(R.id.btn_drive_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRoute(true);
            }
        });
        findViewById(R.id.btn_walk_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRoute(false);
            }
        });
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone shown may be empty before fetchPhone answers; the tap then does
                // nothing. ACTION_DIAL only opens the dialer.
                String phone = phoneView.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });
        // Attached here and detached in onDestroy, so pushes reach only a live screen.
        DestinationManager.getInstance().Attach(this);
    }

    @Override
    public void initData() {
        Destination passed = (Destination) getIntent().getSerializableExtra("destination");
        // Type 1 with a destination shows it directly. Any other case clears the screen and lets
        // the presenter load the latest one.
        if (getIntent().getIntExtra("type", 0) == 1 && passed != null) {
            showDestination(passed);
        } else {
            showDestination(null);
            mPresenter.loadFirstDestination();
        }
        // Each location fix replaces the stored position and asks again for the phone of the
        // current destination.
        PermissionRequester.requestLocationPermission(this, new LocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                location = aMapLocation;
                loadPhone();
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                ToastUtils.showToast(mActivity, getString(R.string.msg_locafaild));
            }
        });
    }

    /**
     * Only a destination sent to the car (one with an id) has a phone to ask for.
     */
    public final void loadPhone() {
        // A searched address has no id, so nothing is fetched for it.
        if (destination != null && !TextUtils.isEmpty(destination.getDestinationId())) {
            mPresenter.fetchPhone(destination.getDestinationId(), location);
        }
    }

    /**
     * Needs a destination with coordinates and the current position.
     */
    public final void startRoute(boolean drive) {
        // Coordinates are strings; a missing value of either one stops the route with a toast.
        if (destination == null || TextUtils.isEmpty(destination.getLatitude()) || TextUtils.isEmpty(destination.getLongitude())) {
            ToastUtils.showToast(mActivity, getString(R.string.notice_dest_invalid));
            return;
        }
        if (location == null) {
            ToastUtils.showToast(mActivity, getString(R.string.no_current_location));
            return;
        }
        // The strings are parsed as decimal degrees.
        double endLat = Double.parseDouble(destination.getLatitude());
        double endLng = Double.parseDouble(destination.getLongitude());
        if (drive) {
            DriveNaviActivity.start(mActivity, location.getLatitude(), location.getLongitude(), endLat, endLng);
        } else {
            WalkNaviActivity.start(mActivity, location.getLatitude(), location.getLongitude(), endLat, endLng);
        }
        // Only destinations with an id are reported as used; history or search picks without an id
        // are not.
        if (!TextUtils.isEmpty(destination.getDestinationId())) {
            mPresenter.submitReport(destination.getDestinationId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out without a result gives null data, and the current destination stays.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_HISTORY && resultCode == RESULT_OK) {
            showDestination((Destination) data.getSerializableExtra("dest"));
        } else if (requestCode == REQUEST_ADDRESS && resultCode == 10) {
            // AddressSelectActivity gives the name and "latitude,longitude".
            Destination picked = new Destination();
            picked.setPoiName(data.getStringExtra("destname"));
            String locationStr = data.getStringExtra("locationStr");
            // For example, "31.2,121.4" gives latitude "31.2" and longitude "121.4". Without a
            // comma, the coordinates stay unset, and startRoute then refuses.
            if (locationStr != null && locationStr.contains(",")) {
                String[] latLng = locationStr.split(",");
                picked.setLatitude(latLng[0]);
                picked.setLongitude(latLng[1]);
            }
            // The picked destination has no id, so loadPhone and the report skip it.
            showDestination(picked);
        }
    }

    @Override
    public void showDestination(Destination destination) {
        this.destination = destination;
        // Cleared first so a previous destination's phone never shows with the new one.
        phoneView.setText("");
        if (destination == null) {
            emptyView.setText(R.string.navi_no_destination);
            emptyView.setVisibility(View.VISIBLE);
            destNameView.setText("");
            destAddressView.setText("");
            destTimeView.setText("");
        } else {
            emptyView.setVisibility(View.GONE);
            destNameView.setText(destination.getPoiName());
            destAddressView.setText(destination.getAddress());
            destTimeView.setText(destination.getAddTime());
            // Asks for the phone only if a location is already known; otherwise the next location
            // fix asks.
            loadPhone();
        }
    }

    @Override
    public void showError() {
        // A load error replaces the screen only when nothing is shown yet.
        if (destination == null) {
            emptyView.setText(R.string.navi_destination_error);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPhone(String phone) {
        phoneView.setText(phone);
    }

    /**
     * A destination pushed while the screen is open replaces the shown one.
     */
    @Override
    public void Update(Destination destination) {
        // Called by DestinationManager.Notify; a pushed destination goes through the same path as
        // any other.
        showDestination(destination);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops further Notify calls to this finished screen.
        DestinationManager.getInstance().Detach(this);
    }
}
