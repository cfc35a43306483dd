/*
 * Base overlay for a planned route on an AMap map. It keeps each marker and polyline it adds in
 * lists so they can be removed together, and draws start and end markers from drawable resources.
 * It can also fit the camera to the route. Callers set map, startPoint and endPoint before
 * drawing. removeOverlays takes everything off the map and recycles any bitmaps held in the bitmap
 * fields.
 */
package map.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zalvodex.acuramanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 规划路线在地图上的显示覆盖物
 */
public class NaviOverlay {

    public AMap map;
    public LatLng startPoint;
    public LatLng endPoint;

    /**
     * 在开始画线时获取
     *
     * @return 获取线的宽度
     */
    public float getLineWidth() {
        // Subclasses read this when they build their PolylineOptions, so overriding it changes the
        // route thickness.
        return 60f;
    }

    public List<Polyline> polylines;
    public List<Marker> markers;
    public Marker startMarker;
    public Marker endMarker;
    public Context context;

    /**
     * Starts false, and WalkRouteOverlay passes it to each step marker, so step markers are added
     * hidden unless this is set first.
     */
    public boolean visible;
    public Bitmap startIconBitmap;
    public Bitmap endIconBitmap;


    /**
     * recycleBitmaps recycles these and sets them to null, together with the start and end icon
     * bitmaps.
     */
    public Bitmap cachedBitmap1;
    public Bitmap cachedBitmap2;
    public Bitmap cachedBitmap3;

    public NaviOverlay(Context context) {
        this.context = context;
        markers = new ArrayList<>();
        polylines = new ArrayList<>();
        visible = false;
    }

    /**
     * dip转换成px
     */
    public static int dpToPx(Context context, float dip) {
        // applyDimension scales by the display density, and the int cast then truncates. For
        // example, 10.5dp at density 1.5 gives 15.75, which becomes 15px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, context.getResources().getDisplayMetrics());
    }

    public void addPolyline(PolylineOptions options) {
        // Null options, and a null polyline returned by the map, are both skipped, so the list
        // holds only lines actually added.
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * The start and end markers go into their own fields, not into markers. map, startPoint and
     * endPoint must already be set.
     */
    public void addStartEndMarkers() {
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon())
                .title("起点"));

        endMarker = map.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(getEndIcon())
                .title("终点"));
    }

    public void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Each bitmap is set to null after recycling, so a repeat call skips it rather than recycling
     * it twice.
     */
    public final void recycleBitmaps() {
        if (startIconBitmap != null) {
            startIconBitmap.recycle();
            startIconBitmap = null;
        }

        if (endIconBitmap != null) {
            endIconBitmap.recycle();
            endIconBitmap = null;
        }

        if (cachedBitmap1 != null) {
            cachedBitmap1.recycle();
            cachedBitmap1 = null;
        }

        if (cachedBitmap2 != null) {
            cachedBitmap2.recycle();
            cachedBitmap2 = null;
        }

        if (cachedBitmap3 != null) {
            cachedBitmap3.recycle();
            cachedBitmap3 = null;
        }
    }

    /**
     * 自定义起点图标
     *
     * @return 起点标志
     */
    public BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.navi_start);
    }

    /**
     * 自定义终点图标
     *
     * @return 终点图标
     */
    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.navi_end);
    }

    /**
     * 自定义人的图标
     *
     * @return 人的标志
     */
    public BitmapDescriptor getPersonIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.amap_man);
    }

    /**
     * 返回折线的包围盒
     *
     * @return 折现的包围盒
     */
    public LatLngBounds getBounds() {
        // Start and end points are always included, so bounds can be built before any line exists;
        // after that, every vertex of every polyline widens the box.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        for (Polyline line : polylines) {
            List<LatLng> latLngs = line.getPoints();
            for (LatLng latlng : latLngs) {
                builder.include(latlng);
            }
        }
        return builder.build();
    }

    /**
     * 删除覆盖物
     */
    public void removeOverlays() {
        if (startMarker != null) {
            startMarker.remove();

        }
        if (endMarker != null) {
            endMarker.remove();
        }
        // The lists keep their entries after this loop; only the map objects are removed.
        for (Marker marker : markers) {
            marker.remove();

        }
        for (Polyline line : polylines) {
            line.remove();
        }
        recycleBitmaps();
    }

    /**
     * Returns quietly when startPoint or map is null. Any error from building bounds or animating
     * is printed, not thrown, so the camera just stays put. The 100dp padding keeps edge points
     * away from the screen border.
     */
    public void zoomToBounds() {
        if (startPoint == null) {
            return;
        }
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = getBounds();
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(context, 100)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
