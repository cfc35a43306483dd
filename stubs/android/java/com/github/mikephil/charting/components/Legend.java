// Stand-in for MPAndroidChart (not served by any registry): the chart's legend settings (nothing is drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        CENTER
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public enum LegendForm {
        LINE
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setForm(LegendForm value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setXEntrySpace(float value) {
    }

    public void setYEntrySpace(float value) {
    }

    public void setFormSize(float value) {
    }

    public void setFormToTextSpace(float value) {
    }
}
