// Stand-in for the AMap navigation SDK (not served by any registry): how the guidance view marks the route's ends.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }
}
