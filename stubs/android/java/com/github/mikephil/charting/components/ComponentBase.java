// Stand-in for MPAndroidChart (not served by any registry): settings shared by the chart's description and legend.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset;
    protected int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
