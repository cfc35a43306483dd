// Stand-in for the AMap map SDK (not served by any registry): the map's on-screen controls and gestures (nothing is drawn).
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
