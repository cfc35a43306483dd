/*
 * Shows the phone's position and the car's last reported position on an AMap map, and starts
 * navigation between them in an external map app. initData calls locate. The location callback
 * fills myLocation and the static city, then asks the presenter to load the car's location, which
 * comes back through showLocation. showLocation stores carLocation, redraws markers and camera
 * through refreshMap and fills the detail views. The navigation row leads to
 * showNavigationChooser, which needs a map app installed and both positions known before it hands
 * the coordinates to navigateWithBaidu or navigateWithAmap. onCreateView must run first, because
 * it binds the views and obtains aMap.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.zalvodex.acuraapisdk.entity.Location;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.dialog.MapNavigationDialog;
import app.util.PermissionRequester;
import app.util.ToastUtils;
import app.vehicle.presenter.LocationPresenter;
import app.archive.view.LocationView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import map.marker.LocationListener;
import app.util.MapAppHelper;

public class CarLocationFragment extends BaseFragment<LocationView, LocationPresenter>
        implements LocationView, View.OnClickListener {
    /**
     * Passed as the first argument to buildAmapNaviUri.
     */
    public static String brandName = "Autobrand";
    /**
     * Passed as the last argument to buildBaiduNaviUri.
     */
    public static String appSource = "makerco|Autobrand";

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.iv_location)
    public ImageView mIvLocation;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.ll_navi)
    public LinearLayout mLlNavi;
    @BindView(R.id.tv_location_time)
    public TextView mTvLocationTime;
    @BindView(R.id.rl_error)
    public RelativeLayout mRlError;
    @BindView(R.id.map_view)
    public MapView mapView;
    /**
     * Map controller taken from mapView in onCreateView; it is null until then, so refreshMap must
     * not run earlier.
     */
    public AMap aMap;

    /**
     * Created on the first successful location callback and then updated in place; it stays null
     * if locating only ever reports errors, and then showNavigationChooser does nothing.
     */
    public Location myLocation;
    /**
     * Replaced only by a non-null result in showLocation, so an empty lookup keeps the previous
     * car position.
     */
    public Location carLocation;
    /**
     * Static, so every instance shares it; it is overwritten on each location fix and handed only
     * to Baidu navigation.
     */
    public static String city = "";


    /**
     * Clears all markers, adds one marker for each known position and animates the camera to fit
     * the known points with 100 px padding. For example, if only the car is known, the bounds hold
     * that one point, one parking marker is drawn and the camera centres on it. If neither
     * position is known, the map is left empty and the camera does not move.
     */
    public final void refreshMap(){
        aMap.clear();
        LatLng myPos = null;
        LatLng carPos = null;
        if(myLocation != null){
            myPos = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        }
        if(carLocation != null){
            carPos = new LatLng(carLocation.getLatitude(), carLocation.getLongitude());
        }


        // Only the positions that are known go into the bounds and get a marker.
        if(myPos == null && carPos == null){
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if(myPos != null){
            builder.include(myPos);
        }
        if(carPos != null){
            builder.include(carPos);
        }

        MarkerOptions markerOptions = new MarkerOptions();

        // The anchor (0.5, 1) is bottom-centre, so the tip of the pin icon sits on the coordinate.
        markerOptions
                .position(myPos)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_car))
                .anchor(0.5f, 1);
        if(myPos != null){
            aMap.addMarker(markerOptions);
        }

        markerOptions = new MarkerOptions();
        markerOptions
                .position(carPos)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_parking_car))
                .anchor(0.5f, 1);
        if(carPos != null){
            aMap.addMarker(markerOptions);
        }

        LatLngBounds lngBounds = builder.build();
        // The map view's current pixel size is the area the bounds are fitted into.
        int width = mapView.getWidth();
        int height = mapView.getHeight();

        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(lngBounds, width, height, 100));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the chain: a phone location fix first, then the car lookup.
        locate();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Returns the view already inflated in onCreateView, so it depends on onCreateView having
        // run.
        return mView;
    }

    @Override
    public void showLocation(Location location) {
        // A null result still redraws the map, so the markers show the newest phone position
        // beside the previous car position; the text and photo views keep their old content.
        if (location == null) {
            refreshMap();
            return;
        }
        carLocation = location;
        refreshMap();
        mTvName.setText(location.getName());
        mTvAddress.setText(location.getAddress());
        // The car's add time is formatted into the status_updated_time string template.
        mTvLocationTime.setText(String.format(getString(R.string.status_updated_time), location.getAddtime()));
        // The car photo loads through Glide, and the default photo shows while loading and on
        // failure.
        DrawableRequestBuilder request = Glide.with(mContext).load(location.getPictureurl());
        request.placeholder(R.drawable.bg_default_photo);
        request.error(R.drawable.bg_default_photo);
        request.into(mIvLocation);
    }

    /**
     * 重新定位
     */
    public final void locate(){
        // Both the success and error callbacks call loadLocation, so the car is looked up even
        // when the phone cannot be located.
        PermissionRequester.requestLocationPermission(mContext, new LocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                if(myLocation == null){
                    myLocation = new Location();
                }
                myLocation.setLatitude(aMapLocation.getLatitude());
                myLocation.setLongitude(aMapLocation.getLongitude());
                myLocation.setName(aMapLocation.getPoiName());
                city = aMapLocation.getCity();
                // The lookup is started only after myLocation and city are set, so the refreshMap
                // triggered by the result already sees the new phone position.
                mPresenter.loadLocation();
            }

            @Override
            public void onError(int code, String err) {
                mPresenter.loadLocation();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Tapping the error area or the update-time text repeats the whole locate-then-load
        // sequence; the navigation row opens the map chooser.
        switch (view.getId()) {
            //重新定位
            case R.id.rl_error:
            case R.id.tv_location_time:
                locate();
                break;
            case R.id.ll_navi:
                showNavigationChooser();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below touches the annotated fields.
        mView = inflater.inflate(R.layout.fragment_car_location, null);
        ButterKnife.bind(this, mView);
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.VISIBLE);
        }
        // MapView needs onCreate before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        if(null == aMap){
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);

        mTvLocationTime.setOnClickListener(this);
        mLlNavi.setOnClickListener(this);
        mRlError.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onDestroy() {
        // Each lifecycle event is forwarded to the map view before the fragment's own handling,
        // which the MapView requires to manage its rendering and state.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true if either map app is installed. Otherwise it shows a dialog whose confirm
     * button opens the store page for the AMap package, and returns false so the caller stops.
     */
    public final boolean checkMapInstalled() {
        if (MapAppHelper.isBaiduMapInstalled() ||
                MapAppHelper.isAmapInstalled()) {
            return true;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_map_empty, null);
        b.setView(view);
        AlertDialog dialog = b.create();
        view.findViewById(R.id.dialog_map_empty_no).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.cancel();
            }
        });
        view.findViewById(R.id.dialog_map_empty_yes).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openAppMarket("com.autonavi.minimap");
                dialog.cancel();
            }
        });
        dialog.show();
        return false;
    }

    @Override
    public LocationPresenter initPresenter() {
        return new LocationPresenter(mContext);
    }

    /**
     * Opens the store page through a market: URI. If that start throws, for example because no
     * store app handles it, it shows a toast and opens a download web page instead.
     */
    public final void openAppMarket(String packageName) {
        try {
            final String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openWebPage("http://www.autonavi.com/download.html");
        }
    }

    /**
     * Navigates from point 1 to point 2. Failures while building or starting the intent are only
     * printed; if Baidu Map is not installed, a toast is shown instead.
     */
    public final void navigateWithBaidu(double lat1, double lng1, String name1, double lat2, double lng2, String name2, String cityName){

        if(MapAppHelper.isBaiduMapInstalled()){
            try {
                // Baidu uses its own coordinate system, so both points are converted first;
                // convertCoordinate takes longitude first and returns [lng, lat].
                double[] location1 = MapAppHelper.convertCoordinate(lng1, lat1);
                double lng1dest = location1[0];
                double lat1dest = location1[1];

                double[] location2 = MapAppHelper.convertCoordinate(lng2, lat2);
                double lng2dest = location2[0];
                double lat2dest = location2[1];

                String str = MapAppHelper.buildBaiduNaviUri(String.valueOf(lat1dest), String.valueOf(lng1dest), name1, String.valueOf(lat2dest), String.valueOf(lng2dest), name2, cityName, appSource);
                startActivity(Intent.parseUri(str, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ToastUtils.showToast(getActivity(), "请先安装百度地图");
        }

    }

    /**
     * Coordinates go into the AMap URI unconverted, and the intent is limited to the AMap package
     * so no other app receives it; failures are only printed.
     */
    public final void navigateWithAmap(double lat1, double lng1, String name1, double lat2, double lng2, String name2) {

        if(MapAppHelper.isAmapInstalled()){
            try {
                String str = MapAppHelper.buildAmapNaviUri(brandName, String.valueOf(lat1), String.valueOf(lng1), name1, String.valueOf(lat2), String.valueOf(lng2), name2);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ToastUtils.showToast(getActivity(), "请安装高德地图");
        }

    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    public final void openWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Hides the map while the fragment is not visible to the user. The null check covers a hint
     * arriving before onCreateView has bound mapView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mapView != null) {
            if (isVisibleToUser) {
                mapView.setVisibility(View.VISIBLE);
            } else {
                mapView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * The map-app check runs first and may show its dialog; after that the method returns silently
     * unless both positions are known.
     */
    public void showNavigationChooser(){
        if(!checkMapInstalled()) return ;
        if(myLocation == null || carLocation == null){
            return;
        }

        MapNavigationDialog mapNavigationDialog = new MapNavigationDialog(getActivity());
        mapNavigationDialog.setOnOpenMapListener(new MapNavigationDialog.MapActionListener() {
            @Override
            public void onBaiduSelected() {
                navigateWithBaidu(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getName(),
                        carLocation.getLatitude(),  carLocation.getLongitude(), carLocation.getName(), city);
            }

            @Override
            public void onAmapSelected() {
                navigateWithAmap(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getName(),
                        carLocation.getLatitude(),  carLocation.getLongitude(), carLocation.getName());

            }

        });
        mapNavigationDialog.show();
    }

}
