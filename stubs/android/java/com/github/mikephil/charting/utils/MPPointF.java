// Stand-in for MPAndroidChart (not served by any registry): an x/y offset (nothing is drawn).
package com.github.mikephil.charting.utils;

public class MPPointF {

    /**
     * x and y are dropped; MPAndroidChart keeps them as fields.
     */
    public MPPointF(float x, float y) {
    }
}
