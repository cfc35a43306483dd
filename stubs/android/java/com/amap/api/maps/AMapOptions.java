// Stand-in for the AMap map SDK (not served by any registry): start-up options of a map (gestures and camera); the stand-in keeps none.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions {

    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions camera(CameraPosition camera) {
        return this;
    }
}
