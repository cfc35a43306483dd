// Stand-in for the AMap trace SDK (not served by any registry): draws a corrected drive on a map as one line; status, totals and the
// camera only matter to drawing, which the stand-in map does not do.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private Polyline line;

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

    public void setProperCamera(List<LatLng> latLngs) {
    }

    public void setTraceStatus(int traceStatus) {
    }

    public void setDistance(int distance) {
    }

    public void setWaitTime(int waitTime) {
    }
}
