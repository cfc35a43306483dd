/*
 * Plans driving routes between two coordinates passed in the launching Intent, lists them in a
 * grid and starts navigation on the chosen one. start packs four doubles as extras, and initView
 * binds the views and creates the map. initData then sets up the adapter and calls planRoute,
 * which reads the extras and asks RoutePlanner to compute routes. The callback fills the grid,
 * selects the first route and shows its traffic-light count. Grid taps change the selection in
 * both the adapter and the planner, and a failed plan shows a dialog that closes the screen.
 */
package com.zalvodex.acuramanager.page.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.DriveNaviAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.dialog.MessageDialog;
import app.util.ToastUtils;
import map.navi.RoutePlanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线
 */

public class DriveNaviActivity extends BaseActivity {

    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.gv_driveselect)
    public GridView mGridView;
    @BindView(R.id.tv_traffic_light)
    public TextView mTvTrafficLight;
    @BindView(R.id.btn_navi)
    public Button mBtnNavi;
    /**
     * Map taken from mapView once in initData and passed to RoutePlanner.
     */
    public AMap aMap;
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;
    public RoutePlanner routePlanner;
    public DriveNaviAdapter naviAdapter;
    public MessageDialog promptDialog;

    public Unbinder unbinder;
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;

    /**
     * These extra keys must match the ones read in planRoute.
     */
    public static void start(Context context, double startLat, double startLng,
                             double endLat, double endLng) {
        Intent intent = new Intent(context, DriveNaviActivity.class);
        intent.putExtra("startLat", startLat);
        intent.putExtra("startLng", startLng);
        intent.putExtra("endLat", endLat);
        intent.putExtra("endLng", endLng);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Uses views bound in initView, so initView must run first.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        naviAdapter = new DriveNaviAdapter(this);
        mGridView.setAdapter(naviAdapter);
        planRoute();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_navi);
        unbinder = ButterKnife.bind(this);
        // MapView must receive onCreate with the saved state before use. The other lifecycle
        // forwards are at the end of the class.
        mapView.onCreate(savedInstanceState);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                naviAdapter.setSelectedPosition(position);
                // The adapter highlight and the planner selection are updated together, so the
                // grid and the planner's chosen route stay in step.
                routePlanner.selectRoute(position);
                AMapNaviPath path = naviAdapter.getItem(position);
                showPathLights(path);
            }
        });
    }

    @OnClick(R.id.btn_navi)
    public void onViewClicked() {
        // An empty grid means no route has been calculated yet, so navigation is refused with a
        // toast.
        if (naviAdapter.getCount() == 0) {
            ToastUtils.showToast(DriveNaviActivity.this, "请选择路线");
            return;
        }
        RoutePlanner.startNaviActivity(DriveNaviActivity.this, true);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public final void planRoute() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which gives the point 0,0.
        startLat = intent.getDoubleExtra("startLat", 0);
        startLng = intent.getDoubleExtra("startLng", 0);
        endLat = intent.getDoubleExtra("endLat", 0);
        endLng = intent.getDoubleExtra("endLng", 0);

        startPoint = new NaviLatLng(startLat, startLng);
        endPoint = new NaviLatLng(endLat, endLng);
        // RoutePlanner takes lists of start and end points. Here each list holds a single point.
        List<NaviLatLng> startList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        startList.add(startPoint);
        endList.add(endPoint);

        routePlanner = new RoutePlanner(this, aMap);
        routePlanner.calculateRoute(startList, endList, null, new RoutePlanner.RoutePlanCallback() {
            @Override
            public void onRoutesCalculated(List<AMapNaviPath> paths) {
                // A null or empty list changes nothing, so the grid and the button keep their
                // previous state.
                if (paths != null && paths.size() != 0) {
                    int size = paths.size();
                    // One column per route, up to three. One route gives 1 column, two give 2, and
                    // five give 3, with the extra routes wrapping onto more rows.
                    int column = size >= 3 ? 3 : size == 2 ? 2 : 1;
                    mGridView.setNumColumns(column);
                    naviAdapter.clear();
                    naviAdapter.addData(paths);
                    // The first route is selected and its lights are shown; only then is
                    // navigation enabled.
                    routePlanner.selectRoute(0);
                    showPathLights(naviAdapter.getItem(0));
                    mBtnNavi.setEnabled(true);
                }
            }

            @Override
            public void onRouteFailed() {
                showNaviError("路径规划失败");
                // Disabling the button keeps navigation from starting without a route.
                mBtnNavi.setEnabled(false);
            }
        });
    }

    public final void showLightCount(int count) {
        String lightCount = String.format(getString(R.string.traffic_lights_count), count);
        int length = lightCount.length();
        SpannableString spannableString = new SpannableString(lightCount);
        // Colors the text from index 3 up to, but not including, the last character of the
        // formatted string. The range relies on the traffic_lights_count format keeping that
        // prefix and one trailing character.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mirror_phone_link)), 3, length - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTrafficLight.setText(spannableString);
    }

    public final void showPathLights(AMapNaviPath path) {
        List<NaviLatLng> lightList = path.getLightList();
        // A path with no light list counts as 0 lights.
        showLightCount(lightList == null ? 0 : lightList.size());
    }

    public final void showNaviError(String errorMessage) {
        // One dialog is created on first need and reused for later errors.
        if (promptDialog == null) {
            promptDialog = new MessageDialog(DriveNaviActivity.this);
        }
        promptDialog.setTitleText("提示");
        promptDialog.setPositiveVisibility(View.GONE);
        promptDialog.setMessage(errorMessage);
        promptDialog.setNegativeButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only while the activity is alive, but finish runs either
                // way, so confirming always leaves the screen.
                if (!isDestroyed()) {
                    promptDialog.dismiss();
                }
                finish();
            }
        });
        // Showing is skipped when the dialog is already visible or the activity is destroyed,
        // since a dialog cannot attach to a destroyed window.
        if (!promptDialog.isShowing()) {
            if (!isDestroyed()) {
                promptDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarding each lifecycle call lets MapView manage its map resources. Dropping any of
        // these forwards would leave it out of step with the activity.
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
}
