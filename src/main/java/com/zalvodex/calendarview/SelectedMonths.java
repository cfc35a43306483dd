package com.zalvodex.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * The months picked in the year views, in the order they were picked.
 */
public class SelectedMonths {

    private final List<YearMonth> months = new ArrayList<>();

    public boolean contains(YearMonth month) {
        return months.contains(month);
    }

    /**
     * Adds the month, or removes it when it was already picked.
     */
    public void toggle(YearMonth month) {
        // remove returns true when the month was there, so one call tests and removes; a new month
        // goes to the end.
        if (!months.remove(month)) {
            months.add(month);
        }
    }

    public List<YearMonth> getMonths() {
        // A copy is returned, so callers cannot change the picks through it.
        return new ArrayList<>(months);
    }
}
