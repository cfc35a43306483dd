// Stand-in for the AMap map SDK (not served by any registry): a marker on a map; remove() takes it off. Nothing is drawn, so the icon is not kept.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private Object object;
    private boolean removed;

    public Marker(AMap map) {
        this.map = map;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeOverlay(this);
        }
    }
}
