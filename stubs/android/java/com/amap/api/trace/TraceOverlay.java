// Stand-in for the AMap trace SDK (not served by any registry): draws a corrected drive on a map and keeps its status and totals.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    public static final int TRACE_STATUS_PROCESSING = 1;
    public static final int TRACE_STATUS_FINISH = 2;
    public static final int TRACE_STATUS_FAILURE = 3;

    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline line;
    private int traceStatus;
    private int distance;
    private int waitTime;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    /** Adds corrected points to the drawn line. */
    public void add(List<LatLng> segment) {
        if (segment == null) {
            return;
        }
        points.addAll(segment);
        if (line == null) {
            line = map.addPolyline(new PolylineOptions().addAll(points).width(20f));
        } else {
            line.setPoints(points);
        }
    }

    /** Moves the camera so that all the points show. */
    public void setProperCamera(List<LatLng> latLngs) {
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
    }

    public int getTraceStatus() {
        return traceStatus;
    }

    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
