/*
 * Draws a walking path from the AMap route search. It builds one textured polyline through all
 * steps and places a marker at the first point of each step, with visibility taken from the
 * inherited visible flag. It then adds the start and end markers. drawWalkRoute runs the whole
 * sequence: fresh polyline options first, then each step's marker and points, then the start and
 * end markers, and last the single polyline.
 */
package map.navi;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.zalvodex.acuramanager.R;

import java.util.List;

import map.navi.util.LatLonConverter;

/**
 * 步行路线
 */
public class WalkRouteOverlay extends NaviOverlay {
    public WalkPath walkPath;
    public PolylineOptions polylineOptions;
    public BitmapDescriptor stepIcon = null;


    /**
     * The search-service points are converted to map coordinates once, so the inherited start/end
     * markers and bounds can use them.
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint startPoint, LatLonPoint endPoint) {
        super(context);
        this.map = amap;
        this.walkPath = path;
        this.startPoint = LatLonConverter.toLatLng(startPoint);
        this.endPoint = LatLonConverter.toLatLng(endPoint);

    }

    public void drawWalkRoute() {
        initPolylineOptions();
        // Any error, such as a step whose polyline is empty so get(0) throws, is printed and stops
        // drawing; markers already added stay on the map.
        try {
            List<WalkStep> walkPaths = walkPath.getSteps();

            for (int i = 0; i < walkPaths.size(); i++) {
                WalkStep step = walkPaths.get(i);
                LatLng position = LatLonConverter.toLatLng(step.getPolyline().get(0));

                addStepMarker(step, position);

                addStepPolyline(step);
            }
            addStartEndMarkers();

            addRoutePolyline();

        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }

    }

    public final void addStepPolyline(WalkStep step) {
        // Each step's points are appended in order, so a single polyline runs continuously through
        // every step.
        polylineOptions.addAll(LatLonConverter.toLatLngs(step.getPolyline()));

    }

    public final void addStepMarker(WalkStep step, LatLng latLng) {
        addMarker(new MarkerOptions()
                .position(latLng)
                .title("方向:" + step.getAction()
                        + "\n" + "道路:"
                        + step.getRoad())
                .snippet(step.getInstruction()).visible(visible)
                .anchor(0.5f, 0.5f)
                .icon(stepIcon));

    }

    public final void initPolylineOptions() {
        // The person icon is loaded only once and reused by later draws.
        if (stepIcon == null) {
            stepIcon = getPersonIcon();
        }
        // New options on every draw, so a redraw doesn't append to the points of an earlier one.
        polylineOptions = null;

        polylineOptions = new PolylineOptions();
        polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        polylineOptions.width(getLineWidth());

    }

    public final void addRoutePolyline() {
        addPolyline(polylineOptions);

    }

}
