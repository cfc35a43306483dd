/*
 * Shows one recorded trip on an AMap map. start puts a trip report in the intent; initData writes
 * its summary into the text views and asks the presenter to load the track, which comes back
 * through showTrackDetail. That method stores the photos and shows their markers if the
 * drive_setting preference allows. It also sends the locations to LBSTraceClient for correction
 * and draws the behaviour markers. The correction callbacks feed an overlay registered under line
 * id 1000, then add start and end markers and fit the camera to the corrected line. Coming back
 * with request code 30 re-applies the photo preference.
 */
package com.zalvodex.acuramanager.page.drive;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuraapisdk.entity.TripreportBean;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.PhotoFrameView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.drive.presenter.TrackPathPresenter;
import drive.rank.view.TrackView;
import app.util.SpanUtils;
import app.util.DensityUtils;
import app.util.SpHelper;
import app.util.DateFormatter;
import app.util.MapAppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ShowTrackActivity extends BaseActivity<TrackView, TrackPathPresenter> implements AMap.OnMarkerClickListener,TrackView {

    @BindView(R.id.txt_headTitle)
    public TitleBar mTitleBar;

    /**
     * 行驶时长
     */
    @BindView(R.id.tv_po_duration)
    public TextView mTvDuration;

    /**
     * 当前里程
     */
    @BindView(R.id.tv_po_distance)
    public TextView mTvDistance;

    /**
     * 急加速次数
     */
    @BindView(R.id.tv_jjs)
    public TextView mTvSpeedup;

    /**
     * 急减速次数
     */
    @BindView(R.id.tv_jjs2)
    public TextView mTvSpeeddown;

    /**
     * 转弯次数
     */
    @BindView(R.id.tv_jjs3)
    public TextView mTvTurning;

    @BindView(R.id.map)
    public MapView mMapView;

    @BindView(R.id.tv_interval)
    public TextView mTvInterval;


    public AMap aMap;

    public LBSTraceClient traceClient;

    /**
     * Trace overlays keyed by line id; the callbacks only touch an overlay whose id is present
     * here.
     */
    public ConcurrentMap<Integer, TraceOverlay> traceOverlays = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * Photos from every showTrackDetail call, appended in order; a marker click passes this whole
     * list on.
     */
    public ArrayList<GetTrackResponse.PhotosBean> photos = new ArrayList<>();



    /**
     * The tripreport extra is required: initData reads it and dereferences it without a null
     * check.
     */
    public static void start(Context context,TripreportBean tripReport){
        Intent starter = new Intent(context, ShowTrackActivity.class);
        starter.putExtra("tripreport",tripReport);
        context.startActivity(starter);
    }

    /**
     * Adds a centred, flat marker whose icon is decoded from the drawable resource on every call;
     * it is used for the driving-behaviour points.
     */
    public final void addIconMarker(int iconRes, LatLng latLng) {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng).anchor(0.5f, 0.5f);
        markerOptions.draggable(true);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iconRes)));
        markerOptions.setFlat(true);

        aMap.addMarker(markerOptions);

    }

    /**
     * Adds a centred marker to the given map, which need not be the aMap field, and returns it; it
     * is used for the trip's start and end.
     */
    public final Marker createMarker(AMap aMap, LatLng latlng, int res) {

        return aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(res))
                .position(latlng)
                .anchor(0.5f, 0.5f)
                .draggable(true));
    }

    public final void addPhotoMarkers() {

        // Returns early if photo markers have already been added, so repeated calls do not add
        // duplicates.
        if (!photoMarkers.isEmpty()) {
            return;
        }

        if (photoMarkers.size() > 0){
            photoMarkers.clear();
        }

        try {

            // Any exception in the loop ends it at that photo: markers added before it stay, and
            // later photos get none.
            for (int i = 0, count = photos.size(); i < count; i++) {

                GetTrackResponse.PhotosBean it = photos.get(i);

                // Each photo position goes through MapAppHelper.toDPoint before it becomes a map
                // LatLng.
                DPoint p1 = MapAppHelper.toDPoint(mActivity, Double.valueOf(it.getLatitude()), Double.valueOf(it.getLongitude()));

                LatLng latlng = new LatLng(p1.getLatitude(), p1.getLongitude());

                final Marker marker = aMap.addMarker(new MarkerOptions().position(latlng).draggable(true));
                // The URL stored as the marker's object is how hasPhotoMarker and
                // removePhotoMarkers tell photo markers apart, and it is what makes onMarkerClick
                // open the photos.
                marker.setObject(photos.get(i).getPhotourl());

                // The view has no parent; it only serves as the template that is rendered into the
                // marker's icon.
                final View view = LayoutInflater.from(mActivity).inflate(R.layout.view_photo_marker, null);

                final PhotoFrameView photoFrame = view.findViewById(R.id.iv_photoframe);

                DrawableTypeRequest<String> request = Glide.with(mActivity).load(photos.get(i).getPhotourl());
                request.placeholder(R.drawable.ic_seting_bg);
                // Until Glide delivers the image, the marker keeps the map's default icon. Once
                // the image arrives, it is put into the frame and the whole view becomes the icon.
                request.into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        photoFrame.setImageDrawable(resource);
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));

                    }
                });

                // The marker is recorded right away, before its image loads, so a later removal
                // also covers markers still waiting for their images.
                photoMarkers.add(marker);

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Needs more than two points. For a corrected line of 5 points, the start icon goes on index 0
     * and the end icon on index 4; a line of 1 or 2 points gets neither.
     */
    public final void addEndpointMarkers(List<LatLng> mTraceList) {

        if (mTraceList != null && mTraceList.size() > 2) {

            LatLng mLatLngStart = mTraceList.get(0);
            createMarker(aMap, mLatLngStart, R.drawable.ic_start);

            LatLng mLatLngEnd = mTraceList.get(mTraceList.size() - 1);
            createMarker(aMap, mLatLngEnd, R.drawable.ic_end);

        }
    }

    /**
     * Scans only the markers currently on screen and returns true at the first one that carries a
     * String object.
     */
    public final boolean hasPhotoMarker() {
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker.getObject() instanceof String) {
                return true;
            }
        }

        return false;
    }

    @Override
    public TrackPathPresenter initPresenter() {
        return new TrackPathPresenter(this);
    }

    /**
     * Photo markers placed on the map by addPhotoMarkers; removePhotoMarkers empties the list.
     */
    public List<Marker> photoMarkers = new ArrayList<>();

    public final void removePhotoMarkers() {
        // Walking backwards lets each marker be removed from the list by index without shifting
        // the ones still to visit. The list always ends empty, so the next addPhotoMarkers
        // rebuilds every marker.
        for (int i = photoMarkers.size() - 1; i >= 0; i--) {
            Marker it = photoMarkers.remove(i);
            if (it.getObject() instanceof String) {
                it.remove();
            }
        }
    }

    /**
     * intensebehavior must be non-null. Its three counts replace the ones showTripSummary took
     * from the trip report. Then each non-empty position list gets markers with its own icon, in
     * the order speed-up, speed-down, turning.
     */
    public final void showIntenseBehavior(GetTrackResponse.IntensebehaviorBean intensebehavior) {

        mTvSpeedup.setText(intensebehavior.getSpeeduptimes() + "");
        mTvSpeeddown.setText(intensebehavior.getSpeeddowntimes() + "");
        mTvTurning.setText(intensebehavior.getTurnningtimes() + "");

        List<GetTrackResponse.TrackLocation> positionList = intensebehavior.getSpeeduppos();
        if (positionList != null && positionList.size() > 0) {
            for (int i =0;i<positionList.size();i++) {

                GetTrackResponse.TrackLocation it = positionList.get(i);

                DPoint p1 = MapAppHelper.toDPoint(mActivity, Double.valueOf(it.getLatitude()), Double.valueOf(it.getLongitude()));

                LatLng latLng = new LatLng(p1.getLatitude(), p1.getLongitude());

                addIconMarker(R.drawable.ic_jin_jsmap, latLng);
            }
        }

        positionList = intensebehavior.getSpeeddownpos();
        if (positionList != null && positionList.size() > 0) {
            for (int i = 0; i < positionList.size(); i++) {
                GetTrackResponse.TrackLocation it = positionList.get(i);

                DPoint p1 = MapAppHelper.toDPoint(mActivity, Double.valueOf(it.getLatitude()), Double.valueOf(it.getLongitude()));

                LatLng latLng = new LatLng(p1.getLatitude(), p1.getLongitude());

                addIconMarker(R.drawable.ic_from_map, latLng);

            }
        }

        positionList = intensebehavior.getTurnningpos();
        if (positionList != null && positionList.size() > 0) {
            for (int i = 0 ; i<positionList.size();i++) {
                GetTrackResponse.TrackLocation it = positionList.get(i);

                DPoint p1 = MapAppHelper.toDPoint(mActivity, Double.valueOf(it.getLatitude()), Double.valueOf(it.getLongitude()));

                LatLng latLng = new LatLng(p1.getLatitude(), p1.getLongitude());

                addIconMarker(R.drawable.point_track, latLng);

            }
        }
    }

    /**
     * Fills the distance, duration, time interval and the three counts from the trip report; the
     * counts are later overwritten by showIntenseBehavior.
     */
    public final void showTripSummary(TripreportBean tripreport) {

        String distanceText = String.format(getString(R.string.str_tracl_distance), String.valueOf(tripreport.getDistance()));
        String durationText = String.format(getString(R.string.str_tracl_duration), DateFormatter.formatDuration(tripreport.getDuration()));

        // The span leaves three characters plain at each end: for a 12-character string, colorText
        // gets start 3 and end 9.
        mTvDistance.setText(SpanUtils.colorText(distanceText, 3, distanceText.length() - 3, getResources().getColor(R.color.blue_text)));
        mTvDuration.setText(SpanUtils.colorText(durationText, 3, durationText.length() - 3, getResources().getColor(R.color.blue_text)));

        mTvInterval.setText(String.format(getString(R.string.trip_interval), tripreport.getStarttime(), tripreport.getEndtime()));
        mTvSpeedup.setText(tripreport.getRapidlyuptimes() + "");
        mTvSpeeddown.setText(tripreport.getRapidlydowntimes() + "");
        mTvTurning.setText(tripreport.getRapidlyturntimes() + "");
    }

    public final void updatePhotoMarkers() {
        // The preference defaults to true, so photo markers show until the user turns them off.
        if ((Boolean) SpHelper.getPreference(mActivity, "drive_setting", true)) {
            addPhotoMarkers();
        } else {
            removePhotoMarkers();
        }
    }

    /**
     * Fits the camera to every point of the list with a padding of 50 dp, converted to pixels for
     * the current screen density.
     */
    public final void zoomToBounds(List<LatLng> mTraceList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (mTraceList != null && mTraceList.size() > 0) {

            for (LatLng it : mTraceList) {
                b.include(it);
            }

        }
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(b.build(), DensityUtils.dp2px(mActivity, 50.0f)));
    }

    /**
     * 查询轨迹
     */
    public final void queryTrace(List<TraceLocation> mTraceLocationList) {

        // The overlay is stored under 1000 before the query starts, so every callback for that
        // line id finds it.
        TraceOverlay mTraceOverlay = new TraceOverlay(aMap);
        traceOverlays.put(1000, mTraceOverlay);

        // The camera first fits the raw points; onFinished later refits it to the corrected line.
        mTraceOverlay.setProperCamera(toLatLngList(mTraceLocationList));

        // The client is kept in a field so that onDestroy can destroy it.
        traceClient = new LBSTraceClient(this.getApplicationContext());

        // Line ID 1000 must match the key in traceOverlays; the input points are GPS coordinates.
        traceClient.queryProcessedTrace(1000, mTraceLocationList, LBSTraceClient.TYPE_GPS, new TraceListener() {

            @Override
            public void onFinished(int lineID, List<LatLng> list, int distance, int wayTime) {

                if(traceOverlays.containsKey(lineID)) {

                    TraceOverlay overlay = traceOverlays.get(lineID);

                    // 2: 轨迹纠偏完成
                    overlay.setTraceStatus(2);
                    overlay.setDistance(distance);
                    overlay.setWaitTime(wayTime);

                    // The endpoints and the camera use the corrected points returned here, not the
                    // input list.
                    addEndpointMarkers(list);

                    zoomToBounds(list);

                }

            }

            @Override
            public void onRequestFailed(int lineID, String s) {
                if (traceOverlays.containsKey(lineID)) {
                    TraceOverlay overlay = traceOverlays.get(lineID);
                    // 3: 轨迹纠偏失败
                    overlay.setTraceStatus(3);
                }
            }

            @Override
            public void onTraceProcessing(int lineID, int index, List<LatLng> list) {



                // Corrected points arrive in batches and are appended to the overlay as they come;
                // a null batch is skipped.
                if (list == null) {
                    return;
                }
                if (traceOverlays.containsKey(lineID)) {
                    TraceOverlay overlay = traceOverlays.get(lineID);
                    // 1: 轨迹纠偏中
                    overlay.setTraceStatus(1);
                    overlay.add(list);
                }
            }
        });
    }

    /**
     * Copies each location's latitude and longitude into a new list in the same order, with no
     * MapAppHelper conversion.
     */
    public List<LatLng> toLatLngList(List<TraceLocation> locations) {

        List<LatLng> points = new ArrayList<LatLng>();

        for (TraceLocation it : locations) {
            points.add(new LatLng(it.getLatitude(), it.getLongitude()));
        }
        return points;
    }

    @Override
    public void initData() {
        // Needs initView to have run first, since it writes into the views bound there; the track
        // itself arrives later through showTrackDetail.
        TripreportBean tripReport = getIntent().getParcelableExtra("tripreport");
        showTripSummary(tripReport);
        mPresenter.loadTrackReport(tripReport.getTripid(),tripReport.getAddTime());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_track);
        ButterKnife.bind(this);
        // For tourists, the title bar's tourist login view is hidden.
        if(ResourcesBeans.isTourist){
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }
        // MapView needs onCreate with the saved state before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);

        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen's result is handled in onActivityResult, which re-applies
                // the photo preference for request code 30.
                DriveSettingActivity.launch(mActivity);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the preference is read again whenever that request
        // returns.
        if (requestCode == 30) {
            updatePhotoMarkers();
        }
    }

    @Override
    public void onDestroy() {

        // The map view, and the trace client if a query was started, are destroyed before
        // super.onDestroy.
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (traceClient != null) {
            traceClient.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // In this class only photo markers get an object. Such a marker opens the full photo list,
        // not just the tapped photo. Returning false lets the map run its default click handling
        // too.
        if (marker.getObject() != null) {
            TrackPhotoActivity.launch(mActivity, photos);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void showTrackDetail(List<TraceLocation> locationList, List<GetTrackResponse.PhotosBean> photos, GetTrackResponse.IntensebehaviorBean intensebehavior) {

        // Photos are appended to the field list, so repeated calls accumulate them, but
        // addPhotoMarkers adds no new markers while earlier ones exist. The trace query and the
        // behaviour markers follow.
        if (photos != null && photos.size() > 0){
            this.photos.addAll(photos);
            updatePhotoMarkers();
        }

        queryTrace(locationList);

        showIntenseBehavior(intensebehavior);

    }
}
