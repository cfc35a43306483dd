// Stand-in for MPAndroidChart (not served by any registry): settings shared by the chart's description and legend (nothing is drawn).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextColor(int color) {
    }
}
