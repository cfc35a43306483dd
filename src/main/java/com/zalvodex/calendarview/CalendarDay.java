/*
 * Holds an immutable year, month and day with value equality, so days can be compared and found in
 * lists by value. The text form is used as the key for a month's track days.
 */
package com.zalvodex.calendarview;

import java.util.Calendar;
import java.util.Locale;

/**
 * One day of the calendar; month runs 1 to 12. Its text form is yyyyMMdd, for example "20180305".
 */
public class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(Calendar calendar) {
        // Calendar.MONTH counts from 0, so March arrives as 2 and is stored as 3.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public YearMonth getYearMonth() {
        return new YearMonth(year, month);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Equal days give equal hashes; 2018-03-05 gives (2018*12+3)*31+5 = 750794.
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        // Locale.US keeps the zero-padded digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
