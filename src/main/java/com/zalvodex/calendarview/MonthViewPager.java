package com.zalvodex.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one month at a time in its MonthView (the child given in the layout, or one made by
 * setup) and steps between the months of its range. In week mode it is one row high.
 */
public class MonthViewPager extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChanged(MonthViewPager pager, @Nullable MonthView previousView, MonthView monthView,
                            @Nullable MonthView nextView, YearMonth month, YearMonth oldMonth);
    }

    private final List<OnMonthChangeListener> monthChangeListeners = new ArrayList<>();
    private MonthView monthView;
    private YearMonth minMonth;
    private YearMonth maxMonth;
    private boolean monthMode = true;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the MonthView child of the layout, or adds one, showing the current month.
     */
    public void setup() {
        // The last MonthView child wins; setup must run before the other methods, which all use
        // monthView.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MonthView) {
                monthView = (MonthView) getChildAt(i);
            }
        }
        if (monthView == null) {
            monthView = new MonthView(getContext());
            addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Every call resets the view to the current month.
        monthView.setMonth(new YearMonth());
    }

    public void setOnSelectionChangeListener(MonthView.OnSelectionChangeListener listener) {
        monthView.setOnSelectionChangeListener(listener);
    }

    public void addOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListeners.add(listener);
    }

    /**
     * Limits the months that can be shown; a month outside the range moves to the nearest end.
     */
    public void setMonthRange(YearMonth minMonth, YearMonth maxMonth) {
        this.minMonth = minMonth;
        this.maxMonth = maxMonth;
        // Both ends must be non-null here, since compareTo reads the other month's fields.
        monthView.setRange(minMonth, maxMonth);
        YearMonth current = monthView.getMonth();
        if (current.compareTo(minMonth) < 0) {
            showMonth(minMonth);
        } else if (current.compareTo(maxMonth) > 0) {
            showMonth(maxMonth);
        }
    }

    public YearMonth getCurrentMonth() {
        return monthView.getMonth();
    }

    public void showPreviousMonth() {
        YearMonth previous = getCurrentMonth().plusMonths(-1);
        // A null minimum leaves going back unbounded; the same holds for maxMonth below.
        if (minMonth == null || previous.compareTo(minMonth) >= 0) {
            showMonth(previous);
        }
    }

    public void showNextMonth() {
        YearMonth next = getCurrentMonth().plusMonths(1);
        if (maxMonth == null || next.compareTo(maxMonth) <= 0) {
            showMonth(next);
        }
    }

    private void showMonth(YearMonth month) {
        YearMonth oldMonth = monthView.getMonth();
        // Showing the month already shown notifies no one.
        if (month.equals(oldMonth)) {
            return;
        }
        monthView.setMonth(month);
        // A copy is iterated, so a listener may add listeners during the call.
        for (OnMonthChangeListener listener : new ArrayList<>(monthChangeListeners)) {
            // There is only one MonthView, so the previous and next views are always null.
            listener.onMonthChanged(this, null, monthView, null, month, oldMonth);
        }
    }

    /**
     * Height of the whole month.
     */
    public int getShouldHeightInMonthMode() {
        // Uses the rows of the month now shown, which changes between five and six.
        return monthView.getRowCount() * monthView.getRowHeight();
    }

    /**
     * Height of one week row.
     */
    public int getShouldHeightInWeekMode() {
        return monthView.getRowHeight();
    }

    /**
     * How far the month must move up to leave the selected week at the top.
     */
    public int getMaximumScrollRange() {
        // E.g. selected row 2 with 44dp rows gives 88dp; 0 when the selected day is in another
        // month.
        return monthView.getSelectedRow() * monthView.getRowHeight();
    }

    public boolean isMonthMode() {
        return monthMode;
    }

    public void switchToMonthMode() {
        monthMode = true;
        monthView.setWeekMode(false);
    }

    public void switchToWeekMode() {
        monthMode = false;
        monthView.setWeekMode(true);
    }
}
