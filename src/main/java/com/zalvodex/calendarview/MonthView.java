/*
 * Lays out one month from YearMonth's first-day column and day count. The same grid arithmetic
 * places days when drawing and maps a tap back to a day. Track days are stored per month under the
 * yyyyMMdd text of that month's first day, and onDraw looks them up the same way. Week mode
 * changes measuring, drawing and touch to a single row: the selected day's row, or row 0 when the
 * selection lies in another month. A tap replaces the selection and calls the listener with the
 * old and new day.
 */
package com.zalvodex.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One month as a grid of seven columns (Sunday first). Days with a track are drawn on a filled
 * circle, the selected day in a ring; days outside the range are grey and cannot be chosen. In
 * week mode only the row of the selected day is shown.
 */
public class MonthView extends View {

    public interface OnSelectionChangeListener {
        void onSelectionChanged(MonthView monthView, @Nullable CalendarDay date, @Nullable CalendarDay oldDate, boolean isClick);
    }

    /**
     * The key must equal month.toString() + "01", the string onDraw builds; a list under any other
     * key is never drawn.
     */
    private final Map<String, List<CalendarDay>> trackDays = new HashMap<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each week row is 44dp high. Row count times this height gives the view's height.
     */
    private final int rowHeight;

    private YearMonth month = new YearMonth();
    private YearMonth minMonth;
    private YearMonth maxMonth;
    private CalendarDay selectedDay;
    private boolean weekMode;
    private OnSelectionChangeListener selectionChangeListener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        markPaint.setColor(Color.parseColor("#FF3A8DDE"));
        selectPaint.setColor(Color.parseColor("#FFD6983C"));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }

    public void setMonth(YearMonth month) {
        this.month = month;
        // A new month can need a different number of rows, so the height is measured again as well
        // as redrawn.
        requestLayout();
        invalidate();
    }

    public YearMonth getMonth() {
        return month;
    }

    public void setRange(YearMonth minMonth, YearMonth maxMonth) {
        this.minMonth = minMonth;
        this.maxMonth = maxMonth;
        invalidate();
    }

    /**
     * A day is in range when it is not null and its month lies between the range's first and last
     * month.
     */
    public boolean isInRange(@Nullable CalendarDay date) {
        if (date == null) {
            return false;
        }
        YearMonth dayMonth = date.getYearMonth();
        // A null bound leaves that side open, so with no range set every non-null day counts as in
        // range.
        return (minMonth == null || dayMonth.compareTo(minMonth) >= 0)
                && (maxMonth == null || dayMonth.compareTo(maxMonth) <= 0);
    }

    /**
     * Whether the track days of the month whose first day (yyyyMMdd) is given were already set.
     */
    public boolean isMonthLoaded(String firstDate) {
        return trackDays.containsKey(firstDate);
    }

    /**
     * Marks the days that have a track in the month whose first day (yyyyMMdd) is given.
     */
    public void setTrackDays(String firstDate, List<CalendarDay> days) {
        // A null list is stored as empty, so isMonthLoaded still reports the month as loaded.
        trackDays.put(firstDate, days == null ? new ArrayList<CalendarDay>() : days);
        invalidate();
    }

    public void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getRowCount() {
        // Counts the leading blank cells plus the days, rounded up to whole weeks. For example, a
        // 31-day month starting Friday (column 5) gives (5+31+6)/7 = 6 rows. A 28-day month
        // starting Sunday gives 34/7 = 4 rows.
        return (month.getFirstDayColumn() + month.getDayCount() + 6) / 7;
    }

    /**
     * Row of the selected day in this month, or 0 when it lies in another month.
     */
    public int getSelectedRow() {
        if (selectedDay == null || !selectedDay.getYearMonth().equals(month)) {
            return 0;
        }
        // With the first day in column 5, day 10 sits in cell 14, which is row 2.
        return (month.getFirstDayColumn() + selectedDay.getDay() - 1) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; the height is always rows times rowHeight.
        int rows = weekMode ? 1 : getRowCount();
        setMeasuredDimension(width, rows * rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        int firstColumn = month.getFirstDayColumn();
        int firstRow = weekMode ? getSelectedRow() : 0;
        int lastRow = weekMode ? firstRow : getRowCount() - 1;
        List<CalendarDay> marked = trackDays.get(month.toString() + "01");
        // The circles fill 80% of the smaller side of a cell.
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int day = 1; day <= month.getDayCount(); day++) {
            int cell = firstColumn + day - 1;
            int row = cell / 7;
            if (row < firstRow || row > lastRow) {
                continue;
            }
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (row - firstRow + 0.5f) * rowHeight;
            CalendarDay calendarDay = new CalendarDay(month.getYear(), month.getMonth(), day);
            boolean hasTrack = marked != null && marked.contains(calendarDay);
            if (hasTrack) {
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            if (calendarDay.equals(selectedDay)) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            if (!isInRange(calendarDay)) {
                textPaint.setColor(Color.LTGRAY);
            } else {
                textPaint.setColor(hasTrack ? Color.WHITE : Color.DKGRAY);
            }
            // Subtracting the mean of ascent and descent centres the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what makes the later ACTION_UP arrive here.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        // In week mode the one visible row is the selected row, so that row index is added back.
        int row = (int) (event.getY() / rowHeight) + (weekMode ? getSelectedRow() : 0);
        // Cell index minus the leading blanks. In a month starting in column 3, a tap at row 1,
        // column 2 gives 7+2-3+1 = 7.
        int day = row * 7 + column - month.getFirstDayColumn() + 1;
        if (column < 0 || column > 6 || day < 1 || day > month.getDayCount()) {
            // Taps on blank cells are consumed without changing the selection.
            return true;
        }
        CalendarDay oldDay = selectedDay;
        selectedDay = new CalendarDay(month.getYear(), month.getMonth(), day);
        invalidate();
        // Runs the standard click handling, including accessibility events, before the listener is
        // told.
        performClick();
        if (selectionChangeListener != null) {
            selectionChangeListener.onSelectionChanged(this, selectedDay, oldDay, true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
