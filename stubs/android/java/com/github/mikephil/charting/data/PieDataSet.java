// Stand-in for MPAndroidChart (not served by any registry): the slices with their drawing settings (nothing is drawn).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet {

    public PieDataSet(List<PieEntry> entries, String label) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }

    public void setIconsOffset(MPPointF offset) {
    }

    public void setColors(List<Integer> colors) {
    }
}
