/*
 * Converts search-service points to map points by copying latitude and longitude, singly or for a
 * whole list.
 */
package map.navi.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Search-service points (LatLonPoint) as map points (LatLng).
 */
public class LatLonConverter {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    public static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        return latLngs;
    }
}
