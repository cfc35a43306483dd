package app.util;

import android.content.Context;
import android.net.Uri;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zalvodex.acuramanager.MainApplication;

/**
 * The external map apps (Baidu and AMap): whether they are installed, the URIs that start their
 * route planning, and the coordinate conversions they need.
 */
public class MapAppHelper {

    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        // Needs MainApplication.appContext to be set.
        return AppUtils.AppInstallChecker.isAppInstalled(MainApplication.appContext, BAIDU_PACKAGE);
    }

    public static boolean isAmapInstalled() {
        return AppUtils.AppInstallChecker.isAppInstalled(MainApplication.appContext, AMAP_PACKAGE);
    }

    /**
     * AMap (GCJ-02) to Baidu (BD-09) coordinates; longitude first, returns {lng, lat}.
     */
    public static double[] convertCoordinate(double lng, double lat) {
        // Longitude goes first; swapping the arguments gives a wrong point with no error.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * Baidu's intent URI for driving directions (coordinates in BD-09), for Intent.parseUri.
     */
    public static String buildBaiduNaviUri(String originLat, String originLng, String originName,
                                           String destLat, String destLng, String destName,
                                           String region, String src) {
        // Names, region and src are URI-encoded. Coordinates go in as given, latitude before
        // longitude, and must already be BD-09.
        return "intent://map/direction?origin=latlng:" + originLat + "," + originLng
                + "|name:" + Uri.encode(originName)
                + "&destination=latlng:" + destLat + "," + destLng
                + "|name:" + Uri.encode(destName)
                + "&coord_type=bd09ll&mode=driving"
                + "&region=" + Uri.encode(region)
                + "&src=" + Uri.encode(src)
                + "#Intent;scheme=bdapp;package=" + BAIDU_PACKAGE + ";end";
    }

    /**
     * AMap's URI for a driving route from the start to the destination (coordinates in GCJ-02).
     */
    public static String buildAmapNaviUri(String appName, String startLat, String startLng, String startName,
                                          String destLat, String destLng, String destName) {
        // dev=0 marks the coordinates as already GCJ-02, and t=0 asks for a driving route.
        return "amapuri://route/plan/?sourceApplication=" + Uri.encode(appName)
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode(startName)
                + "&dlat=" + destLat + "&dlon=" + destLng + "&dname=" + Uri.encode(destName)
                + "&dev=0&t=0";
    }

    /**
     * A GPS (WGS-84) position as an AMap (GCJ-02) point; if the conversion fails the position is
     * returned as it is.
     */
    public static DPoint toDPoint(Context context, Double lat, Double lng) {
        // DPoint takes latitude first.
        DPoint source = new DPoint(lat, lng);
        try {
            return new CoordinateConverter(context)
                    .from(CoordinateConverter.CoordType.GPS)
                    .coord(source)
                    .convert();
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }
}
