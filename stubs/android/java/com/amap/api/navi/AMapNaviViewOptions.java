// Stand-in for the AMap navigation SDK (not served by any registry): how the guidance view marks the route's ends; the view draws no route.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }
}
