// Stand-in for the AMap navigation SDK (not served by any registry): draws a planned route on a map as one line with end markers.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private static final int ZOOM_PADDING = 100;

    private final AMap map;
    private final AMapNaviPath path;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private boolean trafficLine;
    private float transparency = 1f;
    private int zIndex;
    private Polyline line;
    private Marker startMarker;
    private Marker endMarker;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endBitmap = bitmap;
    }

    /** Colours the line by traffic on a real map; the stand-in has no traffic data. */
    public void setTrafficLine(boolean enabled) {
        trafficLine = enabled;
    }

    public void addToMap() {
        removeFromMap();
        List<LatLng> points = points();
        line = map.addPolyline(new PolylineOptions().addAll(points).width(20f)
                .transparency(transparency).zIndex(zIndex));
        MarkerOptions start = new MarkerOptions().position(points.get(0));
        MarkerOptions end = new MarkerOptions().position(points.get(points.size() - 1));
        if (startBitmap != null) {
            start.icon(BitmapDescriptorFactory.fromBitmap(startBitmap));
        }
        if (endBitmap != null) {
            end.icon(BitmapDescriptorFactory.fromBitmap(endBitmap));
        }
        startMarker = map.addMarker(start);
        endMarker = map.addMarker(end);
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
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points()) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ZOOM_PADDING));
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        if (line != null) {
            line.setTransparency(transparency);
        }
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
        if (line != null) {
            line.setZIndex(zIndex);
        }
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return points;
    }
}
