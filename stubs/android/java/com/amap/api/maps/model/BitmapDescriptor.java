// Stand-in for the AMap map SDK (not served by any registry): an icon for a marker or a line texture; nothing is drawn, so only a
// descriptor made from a bitmap holds one.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
