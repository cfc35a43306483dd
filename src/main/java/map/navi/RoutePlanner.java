/*
 * Plans driving routes with the shared AMap navigator and draws each result as a RouteOverLay
 * keyed by route id. calculateRoute registers a fresh listener, turns the avoid/prefer flags into
 * a strategy code and starts the calculation. On success the listener clears old overlays, draws
 * each returned path and passes the paths to the callback. selectRoute relies on those overlays
 * and on navi being set, so it belongs after a successful calculation.
 */
package map.navi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.zalvodex.acuramanager.R;
import com.zalvodex.mapsdk.amap.navi.RouteNaviActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 高德地图路线规划(驾车路线规划)
 * 指定起点坐标、终点坐标，返回一条或多条驾车路线
 */
public class RoutePlanner {

    public Context context;
    public AMapNavi navi;
    public AMap map;
    /**
     * Starts at 0 and rises by one on each selectRoute, so the route picked most recently draws
     * above the earlier ones.
     */
    public int zIndex;

    //多条路线覆盖物
    //SparseArray<RouteOverLay> 在Android中用来保存一对一的映射
    // 相对于HashMap而言，使用SparseArray可以在节省空间 的情况下，提供更高的性能；
    public SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();

    /**
     * Kept so the next calculateRoute can unregister it before adding its replacement.
     */
    private NaviListenerAdapter naviListener;

    // 不躲避拥堵 false
    public boolean avoidCongestion = false;
    // 不选择收费路段 false
    public boolean useCost = false;
    // 不考虑高速 false
    public boolean useHighway = false;
    // 不躲避高速 false
    public boolean avoidHighway = false;
    // 默认躲避收费 true
    public boolean avoidCost = true;

    /**
     * Callback
     */
    public interface RoutePlanCallback {
        /**
         * Receives only the paths the navigator could resolve for the returned ids, in the order
         * of those ids; the list can be empty.
         */
        void onRoutesCalculated(List<AMapNaviPath> paths);

        void onRouteFailed();
    }

    public RoutePlanner(Context context, AMap map) {
        // The application context is stored instead of the one passed in; it serves the navigator,
        // the route overlays and the restriction toast.
        this.context = context.getApplicationContext();
        this.map = map;

    }

    public static AMapNavi getNavi(RoutePlanner planner) {
        return planner.navi;
    }

    public static void showRoute(RoutePlanner planner, int i, AMapNaviPath aMapNaviPath) {
        planner.addRouteOverlay(i, aMapNaviPath);
    }

    /**
     * The boolean is passed to the navigation activity in the "gps" extra.
     */
    public static void startNaviActivity(Context mContext, boolean b) {
        Intent gpsIntent = new Intent(mContext, RouteNaviActivity.class);
        gpsIntent.putExtra("gps", b);
        mContext.startActivity(gpsIntent);
    }

    /**
     * Calculate route
     */
    public void calculateRoute(List<NaviLatLng> s, List<NaviLatLng> starts, List<NaviLatLng> ends, final RoutePlanCallback callback) {
        // getInstance returns the shared navigator, and each call here replaces the listener
        // added by the previous call.
        navi = AMapNavi.getInstance(context);
        if (naviListener != null) {
            navi.removeAMapNaviListener(naviListener);
        }
        naviListener = new NaviListenerAdapter() {
            @Override
            public void onCalculateRouteSuccess(int[] routeIds) {
                // Old overlays are removed from the map before the array is cleared; without that
                // their lines would stay drawn with no reference left to remove them.
                super.onCalculateRouteSuccess(routeIds);
                //清空老路线，避免重复显示
                for (int i = 0; i < routeOverlays.size(); i++) {
                    routeOverlays.valueAt(i).removeFromMap();
                }
                routeOverlays.clear();

                //获取到计算得到的路径信息
                HashMap<Integer, AMapNaviPath> paths = getNavi(RoutePlanner.this).getNaviPaths();
                List<AMapNaviPath> list = new ArrayList<>();
                for (int i = 0; i < routeIds.length; i++) {
                    // An id with no matching path is skipped both for drawing and for the callback
                    // list.
                    AMapNaviPath aMapNaviPath = paths.get(routeIds[i]);
                    if (aMapNaviPath != null) {
                        showRoute(RoutePlanner.this, routeIds[i], aMapNaviPath);
                        list.add(aMapNaviPath);
                    }
                }
                if (callback != null) {
                    callback.onRoutesCalculated(list);
                }
            }

            @Override
            public void onCalculateRouteFailure(int i) {
                super.onCalculateRouteFailure(i);
                if (callback != null) {
                    callback.onRouteFailed();
                }
            }
        };
        navi.addAMapNaviListener(naviListener);

        // strategy stays 0 if strategyConvert throws. If strategyConvert returns a negative code,
        // no calculation starts and neither callback fires.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = navi.strategyConvert(avoidCongestion, avoidHighway, useCost, useHighway, avoidCost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            // When s is null the three-argument overload runs with starts and ends; otherwise the
            // four-argument overload runs with s first.
            if (s == null) {
                navi.calculateDriveRoute(starts, ends, strategy);
            } else {
                navi.calculateDriveRoute(s, starts, ends, strategy);
            }
        }
    }

    /**
     * Select route
     */
    public void selectRoute(int index) {
        //key
        int indexKey = routeOverlays.keyAt(index);

        //遍历已经添加过的路径，透明度设置为0.4f
        for (int i = 0; i < routeOverlays.size(); i++) {
            // index is a position, not a route id. SparseArray keeps keys ascending, so with ids
            // 12, 14 and 15 stored, index 1 picks id 14. Every overlay, the chosen one included,
            // is dimmed to 0.4 here, and then only the chosen one is restored to full opacity.
            int key = routeOverlays.keyAt(i);
            RouteOverLay routeOverlay = routeOverlays.get(key);
            routeOverlay.setTransparency(0.4f);
        }

        //设置选中路径不透明
        routeOverlays.get(indexKey).setTransparency(1f);
        //路径颜色上升一个层级
        routeOverlays.get(indexKey).setZindex(zIndex++);

        // getNaviPath is read after this call, so the restriction info below comes from the route
        // just selected.
        navi.selectRouteId(indexKey);

        //添加路线限制信息
        // 获取 路线限行信息
        AMapRestrictionInfo lineRestrictionInfo = navi.getNaviPath().getRestrictionInfo();
        // A toast appears only when the route has restriction info with a non-empty title.
        if (lineRestrictionInfo != null && !TextUtils.isEmpty(lineRestrictionInfo.getRestrictionTitle())) {
            Toast.makeText(context, lineRestrictionInfo.getRestrictionTitle(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The success listener calls this once per route id. Each call resets the tilt to 0 and zooms
     * to its own route, so the final view fits the last route drawn.
     */
    public final void addRouteOverlay(int routeId, AMapNaviPath path) {
        //set map tilt
        map.moveCamera(CameraUpdateFactory.changeTilt(0));

        //add route
        RouteOverLay routeOverLay = new RouteOverLay(map, path, context);
        //设置起点标志图片
        routeOverLay.setStartPointBitmap(BitmapDescriptorFactory.fromResource(R.drawable.navi_start).getBitmap());
        //设置终点标志图片
        routeOverLay.setEndPointBitmap(BitmapDescriptorFactory.fromResource(R.drawable.navi_end).getBitmap());

        //显示路况线
        routeOverLay.setTrafficLine(true);
        //缩放至合适的范围
        routeOverLay.zoomToSpan();
        //add to map
        routeOverLay.addToMap();
        // Putting an id that is already present replaces the entry without removing the old
        // overlay from the map; the success listener avoids that by clearing every overlay first.
        routeOverlays.put(routeId, routeOverLay);
    }
}
