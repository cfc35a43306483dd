// Stand-in for Android-PickerView (not served by any registry): year/month/day/hour/minute/second wheels kept within a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Each wheel's bounds follow the range: a wheel is limited by the start (or end) date only while
 * every larger unit equals the start's (or end's). Hidden wheels keep the value of the set date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheelViews = new NumberPicker[6];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = addWheel();
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[index] = newVal;
                refresh();
            });
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelViews[i] = wheel;
            if (options.labels != null && shown) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                label.setTextColor(options.textColorTitle);
                wheels.addView(label);
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** A date outside the range selects the nearer end of the range. */
    public void setDate(Calendar date) {
        if (options.startDate != null && date.before(options.startDate)) {
            date = options.startDate;
        } else if (options.endDate != null && date.after(options.endDate)) {
            date = options.endDate;
        }
        for (int i = 0; i < 6; i++) {
            values[i] = part(date, i);
        }
        refresh();
    }

    @Override
    protected void returnData(View v) {
        if (options.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }

    private void refresh() {
        boolean atStart = options.startDate != null;
        boolean atEnd = options.endDate != null;
        for (int i = 0; i < 6; i++) {
            int min = i == 0 ? 1900 : (i == 1 || i == 2) ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? daysInMonth(values[0], values[1]) : i == 3 ? 23 : 59;
            if (atStart) {
                min = Math.max(min, part(options.startDate, i));
            }
            if (atEnd) {
                max = Math.min(max, part(options.endDate, i));
            }
            max = Math.max(min, max);
            values[i] = Math.max(min, Math.min(values[i], max));
            atStart = atStart && values[i] == part(options.startDate, i);
            atEnd = atEnd && values[i] == part(options.endDate, i);
            NumberPicker wheel = wheelViews[i];
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(values[i]);
        }
    }

    private static int part(Calendar calendar, int index) {
        int value = calendar.get(FIELDS[index]);
        return index == 1 ? value + 1 : value;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
