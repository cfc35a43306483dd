/*
 * Adapts a fixed span of years, centred on the current one, to RecyclerView. Each row is a
 * YearView built with the given styled attributes. The adapter binds each row to one year, to its
 * single SelectedMonths and to the click listener.
 */
package com.zalvodex.calendarview.year;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.calendarview.SelectedMonths;
import com.zalvodex.calendarview.YearView;

import java.util.Calendar;

/**
 * One YearView per year, from a hundred years before the current year to a hundred after; the
 * middle position is the current year. All years share one set of picked months.
 */
public class YearViewAdapter extends RecyclerView.Adapter<YearViewAdapter.YearHolder> {

    /**
     * Years on each side of the current year; position 100 is the current year.
     */
    private static final int YEARS_AROUND = 100;

    private final Context context;
    private final YearViewClickListener clickListener;
    private final TypedArray styledAttributes;
    private final SelectedMonths selectedMonths = new SelectedMonths();
    /**
     * Fixed when the adapter is created, so the span does not move if the year changes while it is
     * alive.
     */
    private final int firstYear = Calendar.getInstance().get(Calendar.YEAR) - YEARS_AROUND;

    public YearViewAdapter(Context context, YearViewClickListener clickListener, TypedArray styledAttributes) {
        this.context = context;
        this.clickListener = clickListener;
        this.styledAttributes = styledAttributes;
    }

    public int getYearCount() {
        // 100 before, the current year and 100 after make 201 rows.
        return YEARS_AROUND * 2 + 1;
    }

    public SelectedMonths getSelectedMonths() {
        return selectedMonths;
    }

    @NonNull
    @Override
    public YearHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every YearView reads its colours from the same styled attributes, so they must stay open
        // while views are being created.
        YearView view = new YearView(context, styledAttributes);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new YearHolder(view);
    }

    /**
     * Position 0 is firstYear and position 200 is the current year plus 100.
     */
    @Override
    public void onBindViewHolder(@NonNull YearHolder holder, int position) {
        ((YearView) holder.itemView).bind(firstYear + position, selectedMonths, clickListener);
    }

    @Override
    public int getItemCount() {
        return getYearCount();
    }

    static class YearHolder extends RecyclerView.ViewHolder {
        YearHolder(YearView view) {
            super(view);
        }
    }
}
