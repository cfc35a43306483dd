// Stand-in for the AMap map SDK (not served by any registry): straight-line distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    /**
     * Great-circle distance in metres, from the chord between the two points on a sphere of the
     * earth's mean radius. A null point gives 0, as in the real SDK.
     */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return 0f;
        }
        double lat1 = Math.toRadians(start.latitude);
        double lng1 = Math.toRadians(start.longitude);
        double lat2 = Math.toRadians(end.latitude);
        double lng2 = Math.toRadians(end.longitude);
        double dx = Math.cos(lat1) * Math.cos(lng1) - Math.cos(lat2) * Math.cos(lng2);
        double dy = Math.cos(lat1) * Math.sin(lng1) - Math.cos(lat2) * Math.sin(lng2);
        double dz = Math.sin(lat1) - Math.sin(lat2);
        double chord = Math.sqrt(dx * dx + dy * dy + dz * dz);
        return (float) (Math.asin(chord / 2.0) * 12742001.579854401);
    }
}
