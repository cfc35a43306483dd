/*
 * Places a draggable marker from a drawable resource on an AMap map and can center the camera on
 * it. The two shorter methods delegate to addMarkerFull with clear set to true, so they first wipe
 * everything on the map. addMarker also fixes the zoom at 12. Camera changes are instant jumps.
 */
package map.marker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapMarkerUtils {
    /**
     * 添加标志并移动相机
     */
    public static Marker addMarker(AMap map, LatLng latLng, int markerResource, boolean move) {
        return addMarkerFull(map, latLng, markerResource, move, true, 12);
    }

    /**
     * 添加标志并移动相机,指定相机缩放级别
     */
    public static Marker addMarkerWithZoom(AMap map, LatLng latLng, int markerResourceId, boolean move, float zoom) {
        return addMarkerFull(map, latLng, markerResourceId, move, true, zoom);
    }

    /**
     * 添加标志并移动相机,完全配置
     */
    public static Marker addMarkerFull(AMap map, LatLng latLng, int markerResourceId, boolean move, boolean clear, float zoom) {
        // map.clear removes every overlay on the map, including markers and polylines added by
        // other code, not only markers from this class.
        if (clear) {
            map.clear();
        }
        Marker marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(markerResourceId))
                .position(latLng)
                .draggable(true));
        if(move) {
            moveCameraToPosition(map, latLng, zoom);
        }
        return marker;
    }

    /**
     * 移动相机到指定位置,并设置缩放级别
     */
    public static void moveCameraToPosition(AMap map, LatLng latLong, float zoom) {
        // The camera targets the point at the given zoom, faces north (bearing 0) and tilts 30
        // degrees.
        CameraPosition mCameraPosition = new CameraPosition.Builder()
                .target(latLong)
                .zoom(zoom)
                .bearing(0)
                .tilt(30).build();

        //各种手势开关
        AMapOptions mapOptions = new AMapOptions();
        mapOptions.zoomGesturesEnabled(false); //缩放手势
        mapOptions.scrollGesturesEnabled(false); //滑动手势
        mapOptions.tiltGesturesEnabled(false); // 3D视角
        mapOptions.camera(mCameraPosition);

        //修改相机指向
        CameraUpdate update = CameraUpdateFactory
                .newCameraPosition(mCameraPosition);

        // moveCamera applies the position at once, without the animation that animateCamera would
        // give.
        map.moveCamera(update);
    }
}
