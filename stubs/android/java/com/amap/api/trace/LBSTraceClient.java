// Stand-in for the AMap trace SDK (not served by any registry): "corrects" a recorded drive without road data: the points are
// converted to the map's GCJ-02 coordinates, the distance is measured along them and the waiting time is the time spent standing.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_GPS = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    /**
     * Reports the whole corrected line once through onTraceProcessing (index 0) and then through
     * onFinished (distance in metres, waiting time in seconds). Fewer than two points fail.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordType, final TraceListener listener) {
        if (locations == null || locations.size() < 2) {
            post(() -> listener.onRequestFailed(lineID, "轨迹点太少"));
            return;
        }
        final List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) {
            points.add(toMap(location.getLatitude(), location.getLongitude(), coordType));
        }
        double metres = 0;
        long waitingMillis = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
            if (locations.get(i).getSpeed() == 0) {
                waitingMillis += Math.max(0, locations.get(i).getTime() - locations.get(i - 1).getTime());
            }
        }
        final int distance = (int) Math.round(metres);
        final int waitingTime = (int) (waitingMillis / 1000);
        post(() -> {
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, distance, waitingTime);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (!destroyed) {
                runnable.run();
            }
        });
    }

    private LatLng toMap(double latitude, double longitude, int coordType) {
        if (coordType == TYPE_GPS) {
            try {
                DPoint p = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                        .coord(new DPoint(latitude, longitude)).convert();
                return new LatLng(p.getLatitude(), p.getLongitude());
            } catch (Exception e) {
                return new LatLng(latitude, longitude);
            }
        }
        return new LatLng(latitude, longitude);
    }
}
