// Stand-in for MPAndroidChart (not served by any registry): one slice's value and label; only the label is read back.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final String label;

    /**
     * Value and data are dropped; MPAndroidChart keeps both.
     */
    public PieEntry(float value, String label, Object data) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
