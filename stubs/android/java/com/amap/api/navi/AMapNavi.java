// Stand-in for the AMap navigation SDK (not served by any registry): plans routes without road data (straight lines between the
// given points, real lengths) and reports to its listeners on the main thread; guidance itself is a device and only starts and stops.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    /** Error codes of the real SDK for a bad start and a bad end point. */
    private static final int ERROR_START_POINT = 3;
    private static final int ERROR_END_POINT = 6;
    private static final double DRIVE_METRES_PER_SECOND = 40 / 3.6;
    private static final double WALK_METRES_PER_SECOND = 1.2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<>();
    private int nextRouteId = 12;
    private int selectedRouteId = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignored here. In the real SDK this switches its built-in voice prompts on or off.
     */
    public void setUseInnerVoice(boolean useInnerVoice) {
    }

    /**
     * A number naming the chosen preferences; the stand-in's straight-line route does not depend on
     * it. Avoiding and preferring highways at once is contradictory and gives -1.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            return -1;
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** From the current position: the stand-in has no position, so this fails with a start-point error. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        fail(ERROR_START_POINT);
        return false;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty()) {
            fail(ERROR_START_POINT);
            return false;
        }
        if (to == null || to.isEmpty()) {
            fail(ERROR_END_POINT);
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        plan(points, DRIVE_METRES_PER_SECOND);
        return true;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null) {
            fail(ERROR_START_POINT);
            return false;
        }
        if (to == null) {
            fail(ERROR_END_POINT);
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        plan(points, WALK_METRES_PER_SECOND);
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    public boolean selectRouteId(int routeId) {
        if (!naviPaths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    /** The selected route, or the only one after a plan. */
    public AMapNaviPath getNaviPath() {
        return naviPaths.get(selectedRouteId);
    }

    /** Starts guidance along the selected route; false when there is none. */
    public boolean startNavi(final int type) {
        if (getNaviPath() == null) {
            return false;
        }
        for (final AMapNaviListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> listener.onStartNavi(type));
        }
        return true;
    }

    /**
     * Does nothing here, and no listener hears of it. The real SDK ends the guidance in progress.
     */
    public void stopNavi() {
    }

    private void plan(List<NaviLatLng> points, double metresPerSecond) {
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        AMapNaviPath path = new AMapNaviPath(points, (int) Math.round(metres),
                (int) Math.round(metres / metresPerSecond), "推荐", new ArrayList<>(),
                new AMapRestrictionInfo(""));
        naviPaths.clear();
        final int routeId = nextRouteId++;
        naviPaths.put(routeId, path);
        selectedRouteId = routeId;
        for (final AMapNaviListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> {
                listener.onCalculateRouteSuccess(new int[]{routeId});
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            });
        }
    }

    private void fail(final int errorCode) {
        for (final AMapNaviListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> {
                listener.onCalculateRouteFailure(errorCode);
                listener.onCalculateRouteFailure(new AMapCalcRouteResult());
            });
        }
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
