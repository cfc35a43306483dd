package com.zalvodex.calendarview.year;

import com.zalvodex.calendarview.YearMonth;

/**
 * Told of each month tapped in a year view.
 */
public interface YearViewClickListener {
    /**
     * Called after the month's picked state has been toggled.
     */
    void onMonthClick(YearMonth month);
}
