// Stand-in for the AMap navigation SDK (not served by any registry): draws a planned route on a map as one line with end markers;
// nothing is drawn, so the look (bitmaps, traffic colours, transparency, z-index) is not kept and the camera does not move.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private Polyline line;
    private Marker startMarker;
    private Marker endMarker;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }

    public void setTrafficLine(boolean enabled) {
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        line = map.addPolyline(new PolylineOptions().addAll(points));
        startMarker = map.addMarker(new MarkerOptions().position(points.get(0)));
        endMarker = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            startMarker.remove();
            endMarker.remove();
            line = null;
        }
    }

    public void zoomToSpan() {
    }

    public void setTransparency(float transparency) {
    }

    public void setZindex(int zIndex) {
    }
}
