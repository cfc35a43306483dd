/*
 * Shows a walking route between two coordinates on an AMap map and lets the user open turn-by-turn
 * navigation. start() packs the four coordinates into the intent. initView binds views, creates
 * the MapView and takes the AMapNavi instance, and initData needs both of these. Once the map has
 * loaded, the route is calculated on the navigation instance. A RouteSearch query then draws the
 * first returned walking path, fills the distance and time labels and enables the navigation
 * button.
 */
package com.zalvodex.acuramanager.page.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.TitleBar;
import com.zalvodex.mapsdk.amap.navi.RouteNaviActivity;

import app.dialog.MessageDialog;
import map.navi.WalkRouteOverlay;
import app.util.DistanceFormatter;

/**
 * 路线导航
 */
public class WalkNaviActivity extends BaseActivity {

    /**
     * Views bound by WalkNaviActivity_ViewBinding; mBtnNavi is switched on or off only by the walk
     * route search callback below.
     */
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.mTvDistance)
    public TextView mTvDistance;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mBtnNavi)
    public Button mBtnNavi;
    public Unbinder unbinder;
    public AMap map;
    public MessageDialog dialog;
    /**
     * Coordinates in degrees read from the intent extras; each is 0.0 when its extra is missing,
     * and both planWalkRoute and initData read them again.
     */
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
    /**
     * Navigation engine obtained in initView; calculateWalkRoute is called on it once when the map
     * loads and again after a successful search with a non-empty path list.
     */
    public AMapNavi naviManager;

    /**
     * 路线规划
     */
    public void planWalkRoute(int strategy) {

        // Reads the extras again, so the search uses the same points that initData passed to the
        // navigation engine.
        Intent intent = getIntent();
        startLat = intent.getDoubleExtra("startLat", 0.0);
        startLng = intent.getDoubleExtra("startLng", 0.0);
        endLat = intent.getDoubleExtra("endLat", 0.0);
        endLng = intent.getDoubleExtra("endLng", 0.0);

        LatLonPoint startLatLng = new LatLonPoint(startLat, startLng);
        LatLonPoint endLatLng = new LatLonPoint(endLat, endLng);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLng, endLatLng);
        // 根据起终点经纬度规划步行路线
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int rCode) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

                // Runs on every result, failures included, so earlier overlays and markers are
                // removed before anything new is drawn.
                map.clear();

                // Code 1000 takes the drawing path and 3003 shows an error dialog; any other code
                // leaves the map cleared and the button unchanged.
                if (rCode == 1000) {
                    if (result != null
                            && null != result.getPaths()) {
                        // Only the first path is drawn. When the list is empty nothing is drawn,
                        // but the button is still enabled because that line sits outside this
                        // check.
                        if (result.getPaths().size() > 0) {
                            WalkPath walkPath = result.getPaths().get(0);
                            // The overlay takes the start and target positions reported by the
                            // result, not the intent values; it draws the line, fits the camera to
                            // its bounds, then adds the markers.
                            WalkRouteOverlay routeOverlay = new WalkRouteOverlay(
                                    WalkNaviActivity.this, map, walkPath,
                                    result.getStartPos(),
                                    result.getTargetPos());
                            routeOverlay.drawWalkRoute();
                            routeOverlay.zoomToBounds();
                            routeOverlay.addStartEndMarkers();

                            // Distance and duration are cast to int before formatting, so
                            // fractions are dropped; for example, 1234.7 becomes 1234.
                            mTvDistance.setText(DistanceFormatter.format((int) walkPath.getDistance()));
                            mTvTime.setText(DistanceFormatter.formatTime((int) walkPath.getDuration()));

                            NaviLatLng start = new NaviLatLng(startLat, startLng);
                            NaviLatLng end = new NaviLatLng(endLat, endLng);
                            naviManager.calculateWalkRoute(start, end);
                        }
                        mBtnNavi.setEnabled(true);
                    }
                } else if (rCode == 3003) {
                    // Navigation is disabled before the dialog appears; dismissing that dialog
                    // finishes the activity.
                    mBtnNavi.setEnabled(false);
                    showMessageDialog("路径规划失败");
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult arg0, int arg1) {
            }
        });
        // 通过异步函数调用算路
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
    }

    /**
     * One MessageDialog is reused across calls, with its text and button reset each time. The
     * button dismisses the dialog only while the activity is alive, but finish() runs either way,
     * so any message shown here ends the screen. show() is skipped if the dialog is already
     * visible or the activity is destroyed.
     */
    public final void showMessageDialog(String msg) {
        if (dialog == null) {
            dialog = new MessageDialog(mActivity);
        }
        dialog.setTitleText("提示");
        dialog.setPositiveVisibility(View.GONE);
        dialog.setMessage(msg);
        dialog.setNegativeButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!WalkNaviActivity.this.isDestroyed()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
        if (!dialog.isShowing()) {
            if (!isDestroyed()) {
                dialog.show();
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; all work happens in this activity.
        return null;
    }

    @Override
    public void initData() {
        // The AMap is fetched once and reused by later calls.
        if (map == null) {
            map = mapView.getMap();
        }

        Intent intent = getIntent();
        map.getUiSettings().setZoomControlsEnabled(false);
        startLat = intent.getDoubleExtra("startLat", 0.0);
        startLng = intent.getDoubleExtra("startLng", 0.0);
        endLat = intent.getDoubleExtra("endLat", 0.0);
        endLng = intent.getDoubleExtra("endLng", 0.0);

        final NaviLatLng startPoint = new NaviLatLng(startLat, startLng);
        final NaviLatLng endPoint = new NaviLatLng(endLat, endLng);

        // Route work starts only after the map has loaded, so the search callback draws on a ready
        // map.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                naviManager.calculateWalkRoute(startPoint, endPoint);

                planWalkRoute(1);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_walk_navi);
        unbinder = ButterKnife.bind(this);

        /**体验者模式隐藏登录按钮**/
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

        // The MapView receives onCreate with the saved state here, before initData calls getMap;
        // the lifecycle overrides below forward the remaining events.
        mapView.onCreate(savedInstanceState);
        naviManager = AMapNavi.getInstance(getApplicationContext());
    }

    @OnClick(R.id.mBtnNavi)
    public void onClick(View v) {
        // Only the gps flag goes into the intent; the coordinates are not forwarded to
        // RouteNaviActivity.
        Intent intent = new Intent();
        intent.setClass(WalkNaviActivity.this, RouteNaviActivity.class);
        intent.putExtra("gps", true);
        startActivity(intent);
    }

    /**
     * Entry point that stores the four coordinates under the keys initData and planWalkRoute read
     * back.
     */
    public static void start(Context context, double startLat, double startLng, double endLat, double endLng) {
        Intent intent = new Intent(context, WalkNaviActivity.class);
        intent.putExtra("startLat", startLat);
        intent.putExtra("startLng", startLng);
        intent.putExtra("endLat", endLat);
        intent.putExtra("endLng", endLng);
        context.startActivity(intent);
    }

    /**
     * This and the following overrides forward each lifecycle event to the MapView after the
     * superclass has handled it, as the AMap MapView requires.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
