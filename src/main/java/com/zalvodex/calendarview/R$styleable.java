// Links the calendar library's styleable to the app's resources: aapt builds one R for the app, so
// the YearView attributes (res/values/attrs.xml) are read through com.zalvodex.acuramanager.R.
package com.zalvodex.calendarview;

public final class R$styleable {

    /**
     * The YearView_ values are positions in this array, so they are valid only together with it.
     */
    public static final int[] YearView = com.zalvodex.acuramanager.R.styleable.YearView;
    public static final int YearView_yearTitleColor = com.zalvodex.acuramanager.R.styleable.YearView_yearTitleColor;
    public static final int YearView_monthTextColor = com.zalvodex.acuramanager.R.styleable.YearView_monthTextColor;
    public static final int YearView_selectedMonthColor = com.zalvodex.acuramanager.R.styleable.YearView_selectedMonthColor;

    private R$styleable() {
    }
}
