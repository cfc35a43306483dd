package com.zalvodex.calendarview;

import java.util.Calendar;
import java.util.Locale;

/**
 * A month of a year; month runs 1 to 12. Its text form is yyyyMM, for example "201803".
 */
public class YearMonth implements Comparable<YearMonth> {

    private final int year;
    private final int month;

    /**
     * The current month.
     */
    public YearMonth() {
        this(Calendar.getInstance());
    }

    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    private YearMonth(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * The month count months later (earlier when negative).
     */
    public YearMonth plusMonths(int count) {
        // Counting months from year 0 lets floorDiv and floorMod handle negatives; e.g. 2018-01
        // minus 1 gives index 24215, which is year 2017, month 12.
        int index = year * 12 + (month - 1) + count;
        return new YearMonth(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1);
    }

    public int getDayCount() {
        Calendar calendar = firstDay();
        // getActualMaximum follows month length and leap years, e.g. 29 for 2016-02.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Column of the first day in a week starting on Sunday: 0 for Sunday to 6 for Saturday.
     */
    public int getFirstDayColumn() {
        // Calendar.SUNDAY is 1, so Sunday gives 0 and Saturday gives 6.
        return firstDay().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private Calendar firstDay() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the date set below counts.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    @Override
    public int compareTo(YearMonth other) {
        // For months 1 to 12, year*12+month follows calendar order.
        return Integer.compare(year * 12 + month, other.year * 12 + other.month);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof YearMonth)) {
            return false;
        }
        YearMonth other = (YearMonth) o;
        return year == other.year && month == other.month;
    }

    @Override
    public int hashCode() {
        return year * 12 + month;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d", year, month);
    }
}
