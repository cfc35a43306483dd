// Stand-in for MPAndroidChart (not served by any registry): a pie chart's data set and value text settings (nothing is drawn).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {

    public PieData(PieDataSet dataSet) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
