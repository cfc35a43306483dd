/*
 * Runs turn-by-turn guidance on a full-screen AMapNaviView, either real GPS or simulated, chosen
 * by the boolean "gps" intent extra. onCreate takes the shared AMapNavi instance and registers
 * this activity as its listener and as the view's listener. It then sets custom start and end
 * icons and starts navigation. No route is calculated here, so startNavi acts on whatever the
 * shared instance already holds. The view's lifecycle is forwarded from onCreate, onResume,
 * onPause and onDestroy, and onDestroy also stops navigation and unregisters the listener. Of the
 * many callbacks, only onNaviCancel acts, by finishing the activity.
 */
package com.zalvodex.mapsdk.amap.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.zalvodex.mapsdk.R$drawable;
import com.zalvodex.mapsdk.R$id;
import com.zalvodex.mapsdk.R$layout;

public class RouteNaviActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {
    public AMapNaviView naviView;
    /**
     * Obtained with the application context, so it can outlive this activity; onDestroy detaches
     * from it.
     */
    public AMapNavi navi;
    //是否GPS导航
    public boolean useGps;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView on the next line, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R$layout.activity_basic_navi);
        navi = AMapNavi.getInstance(getApplicationContext());
        //是否使用内置语言播报
        navi.setUseInnerVoice(true);
        // Paired with the removal in onDestroy, which keeps the shared instance from calling into
        // a destroyed activity.
        navi.addAMapNaviListener(this);
        naviView = (AMapNaviView) findViewById(R$id.navi_view);
        // AMapNaviView needs its host's lifecycle calls forwarded; this one pairs with the calls
        // in onResume, onPause and onDestroy below.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        // 设置导航视角模式
        naviView.setNaviMode(1);
        // 自定义起点显示图标
        naviView.getViewOptions().setStartPointBitmap(BitmapDescriptorFactory.fromResource(R$drawable.navi_start).getBitmap());
        // 自定义终点显示图标
        naviView.getViewOptions().setEndPointBitmap(BitmapDescriptorFactory.fromResource(R$drawable.navi_end).getBitmap());
        // A missing extra reads as false, so an intent without "gps" runs the emulator branch.
        useGps = getIntent().getBooleanExtra("gps",false);
        if (useGps){
            // GPS导航或模拟导航
            navi.startNavi(NaviType.GPS);
        }else{
            navi.startNavi( NaviType.EMULATOR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is torn down first, then guidance stops and this activity stops listening to
        // the shared AMapNavi.
        naviView.onDestroy();
        navi.stopNavi();
        navi.removeAMapNaviListener(this);
    }

    /**
     * The empty callbacks from here on are required by the two implemented interfaces; the
     * activity takes no action on those events.
     */
    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Finishing leads to onDestroy, which stops navigation and releases the view.
        finish();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewShowMode(int showMode) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    /**
     * Navigation is started directly in onCreate, not from this success callback.
     */
    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the navigation view's lifecycle in step with the activity, matching the pause
        // forwarding below.
        naviView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
    }
}
