// Stand-in for the AMap map SDK (not served by any registry): a change to the map camera; the stand-in map has no camera to change.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
