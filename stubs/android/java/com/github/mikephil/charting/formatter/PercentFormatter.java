// Stand-in for MPAndroidChart (not served by any registry): shows values as percentages (nothing is drawn).
package com.github.mikephil.charting.formatter;

public class PercentFormatter implements IValueFormatter {
}
