// Stand-in for MPAndroidChart (not served by any registry): a highlighted value (the app only clears highlights).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
