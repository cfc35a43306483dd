/*
 * Lets the user pick a destination on a map and returns it to the caller. On start it asks for
 * location permission. Once a fix arrives, it fills the name and address views, drops a marker and
 * stores the coordinate in locationStr. Typing in the search box or pressing Enter sends
 * asynchronous input-tip queries whose results fill a list that stays hidden until results arrive.
 * Tapping a tip replaces the shown place and coordinate the same way. The two text views and
 * locationStr are the shared state that confirmSelection packs into the result intent, and the map
 * view gets the lifecycle calls forwarded by the overrides at the end.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.ui.adapter.TipAdapter;
import app.util.KeyboardUtils;
import app.util.PermissionManager;
import app.util.PermissionRequester;
import app.util.ToastUtils;
import map.marker.LocationListener;
import map.marker.MapMarkerUtils;

import java.util.List;

public class AddressSelectActivity extends BaseActivity implements View.OnKeyListener, Inputtips.InputtipsListener {
    public ListView tipListView;
    public EditText searchEdit;
    public TextView destNameView;
    public TextView addressView;
    public Button confirmButton;
    public MapView mapView;

    public TipAdapter tipAdapter;

    public AMap aMap;

    /**
     * Coordinate of the chosen place as "latitude,longitude", e.g. a latitude of 31.23 and a
     * longitude of 121.47 give "31.23,121.47". It is written by the location callback and by a tip
     * click, and read only by confirmSelection.
     */
    public String locationStr;

    @Override
    public void initData() {
        tipAdapter = new TipAdapter(mActivity);
        tipListView.setAdapter(tipAdapter);

        // The permission outcome comes back through onRequestPermissionsResult below, which
        // forwards it to PermissionManager. A null fix and an error both end in the same toast and
        // leave the views and locationStr unchanged.
        PermissionRequester.requestLocationPermission(this, new LocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if (aMapLocation == null) {
                    ToastUtils.showToast(AddressSelectActivity.this, getString(R.string.msg_locafaild));
                    return;
                }
                // Same "lat,lng" shape as the tip-click path, so the caller gets one format
                // whichever way the place was chosen.
                locationStr = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                destNameView.setText(aMapLocation.getPoiName());
                addressView.setText(aMapLocation.getAddress());
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                MapMarkerUtils.addMarker(aMap, latLng, R.drawable.map_anchor_end, true);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showToast(AddressSelectActivity.this, getString(R.string.msg_locafaild));
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        mapView = findViewById(R.id.map);
        // The map view is given the saved state before getMap is called, so this has to come ahead
        // of any use of aMap.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        tipListView = findViewById(R.id.addresslist);
        searchEdit = findViewById(R.id.inputEditText);
        destNameView = findViewById(R.id.addressName);
        addressView = findViewById(R.id.addressDetail);
        confirmButton = findViewById(R.id.btnConfirm);
        searchEdit.setOnKeyListener(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
        // Every edit starts a new asynchronous query, so replies for earlier text may still arrive
        // and refill the list.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchTips(editable.toString());
            }
        });
        // Tapping a tip copies it into the two detail views, the marker and locationStr, then
        // hides the list and the keyboard.
        tipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Tip tip = tipAdapter.getItem(i);
                LatLonPoint llp = tip.getPoint();
                // A tip without a point gives nothing to place on the map, so the tap is ignored
                // and the list stays open.
                if (llp == null) {
                    return;
                }
                destNameView.setText(tip.getName());
                // District and address are joined with no separator between them.
                addressView.setText(tip.getDistrict() + tip.getAddress());
                LatLng latLng = new LatLng(llp.getLatitude(), llp.getLongitude());
                MapMarkerUtils.addMarker(aMap, latLng, R.drawable.map_anchor_end, true);
                locationStr = llp.getLatitude() + "," + llp.getLongitude();
                tipListView.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(AddressSelectActivity.this, searchEdit);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Empty text clears and hides the list instead of querying. Otherwise the reply arrives
     * through onGetInputtips on this activity, which is set as the listener.
     */
    public void searchTips(String searchStr) {
        if (!TextUtils.isEmpty(searchStr)) {
            InputtipsQuery inputqueryExample = new InputtipsQuery(searchStr, "");
            Inputtips inputTip = new Inputtips(getApplicationContext(), inputqueryExample);
            inputTip.setInputtipsListener(this);
            inputTip.requestInputtipsAsyn();
        } else {
            tipAdapter.clear();
            tipListView.setVisibility(View.GONE);
        }
    }

    /**
     * Refuses to finish while the name view is empty. Otherwise it hands back the name under
     * "destname" and the coordinate under "locationStr", with result code 10.
     */
    public final void confirmSelection() {
        String destStr = destNameView.getText().toString();
        if (TextUtils.isEmpty(destStr)) {
            ToastUtils.showToast(mActivity, getString(R.string.notice_dest_invalid));
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("destname", destStr);
        bundle.putString("locationStr", locationStr);
        intent.putExtras(bundle);
        setResult(10, intent);// 设置返回数据
        AddressSelectActivity.this.finish();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        tipAdapter.clear();
        tipAdapter.setData(list);
        if (list != null && list.size() != 0) {
            tipListView.setVisibility(View.VISIBLE);
        } else {
            tipListView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-up of Enter acts, so one press starts one search rather than two. Every
        // other key returns false, so the edit text still handles typing.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            String searchStr = searchEdit.getText().toString().trim();
            // Whitespace-only input trims to empty and is rejected here, whereas the text-watcher
            // path passes the untrimmed text straight to searchTips.
            if (TextUtils.isEmpty(searchStr)) {
                ToastUtils.showToast(this, getString(R.string.notice_input_invalid));
                return true;
            }
            KeyboardUtils.hideKeyboard(this, searchEdit);
            searchTips(searchStr);
            return true;
        }
        return false;
    }

    /**
     * Each lifecycle override calls the superclass first and then the map view's matching method,
     * which the map view needs to keep its rendering and state in step with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Forwarding lets the location request started in initData continue once the user answers the
     * permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //转发权限结果
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }
}
