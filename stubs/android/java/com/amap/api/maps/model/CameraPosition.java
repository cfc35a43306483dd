// Stand-in for the AMap map SDK (not served by any registry): where the map camera looks; the stand-in map has no camera, so none is kept.
package com.amap.api.maps.model;

public final class CameraPosition {

    public static final class Builder {

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public Builder tilt(float tilt) {
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
