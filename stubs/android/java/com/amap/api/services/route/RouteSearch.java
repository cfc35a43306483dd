// Stand-in for the AMap search SDK (not served by any registry): plans a walk route as the straight line between its ends.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * With no road data the route is one straight step; its length is the great-circle distance and
 * its time that length at walking pace. Ends more than 100 km apart give code 3003, as the real
 * service does for walk routes that are too long; a missing end gives 1901 (bad parameter).
 */
public class RouteSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_BAD_PARAMETER = 1901;
    private static final int CODE_TOO_FAR = 3003;
    private static final double MAX_WALK_METRES = 100000;
    private static final double WALK_METRES_PER_SECOND = 1.2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        WalkRouteResult result = null;
        int code;
        if (fromAndTo == null || fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
            code = CODE_BAD_PARAMETER;
        } else {
            LatLonPoint from = fromAndTo.getFrom();
            LatLonPoint to = fromAndTo.getTo();
            double metres = distance(from, to);
            if (metres > MAX_WALK_METRES) {
                code = CODE_TOO_FAR;
            } else {
                code = CODE_SUCCESS;
                WalkStep step = new WalkStep("步行" + Math.round(metres) + "米到达终点", "", "直行",
                        new ArrayList<>(Arrays.asList(from, to)));
                WalkPath path = new WalkPath((float) metres, Math.round(metres / WALK_METRES_PER_SECOND),
                        Collections.singletonList(step));
                result = new WalkRouteResult(from, to, new ArrayList<>(Collections.singletonList(path)));
            }
        }
        final WalkRouteResult walkResult = result;
        final int rCode = code;
        // The route is worked out on the calling thread, and only the callback is posted. The real
        // SDK searches in the background.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(walkResult, rCode);
            }
        });
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
