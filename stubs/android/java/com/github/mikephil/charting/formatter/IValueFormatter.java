// Stand-in for MPAndroidChart (not served by any registry): turns a value into the text drawn for it (nothing is drawn).
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
}
