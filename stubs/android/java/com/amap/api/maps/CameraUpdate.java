// Stand-in for the AMap map SDK (not served by any registry): a change to the map camera, applied by moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
