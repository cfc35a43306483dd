// Stand-in for the AMap map SDK (not served by any registry): makes camera changes; bounds are fitted with Web Mercator zoom levels.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, current.zoom, tilt, current.bearing));
    }

    /** Fits the bounds into the map view, leaving padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h) -> fit(current, bounds, w, h, padding));
    }

    /** Fits the bounds into a width x height area, leaving padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, w, h) -> fit(current, bounds, width, height, padding));
    }

    private static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height, int padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double usableW = Math.max(width - 2 * padding, 1);
        double usableH = Math.max(height - 2 * padding, 1);
        double lngFraction = (ne.longitude - sw.longitude) / 360.0;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double zoomW = lngFraction > 0 ? log2(usableW / 256.0 / lngFraction) : MAX_ZOOM;
        double zoomH = latFraction > 0 ? log2(usableH / 256.0 / latFraction) : MAX_ZOOM;
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomW, zoomH)));
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
