/*
 * Draws a year title and a 3-by-4 grid of months, colouring those found in a shared
 * SelectedMonths. A tap uses the same grid to find a month, toggles it in that shared set and
 * reports it to the listener. The adapter supplies year, set and listener through bind each time
 * the view is reused.
 */
package com.zalvodex.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zalvodex.calendarview.year.YearViewClickListener;

/**
 * One year: its number on a title row, then the twelve months in four rows of three. Picked months
 * are drawn in the selected colour; a tap on a month picks or unpicks it.
 */
public class YearView extends View {

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Five rows of 40dp: the title row, then one row for each three months.
     */
    private final int rowHeight;
    private final int monthTextColor;
    private final int selectedMonthColor;

    private int year;
    private SelectedMonths selectedMonths;
    private YearViewClickListener clickListener;

    /**
     * The colours come from the YearView attributes the scroller read from its layout.
     */
    public YearView(Context context, TypedArray styledAttributes) {
        super(context);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        // With no styled attributes the defaults are black title, dark grey months and blue picked
        // months.
        titlePaint.setColor(styledAttributes == null ? Color.BLACK
                : styledAttributes.getColor(R$styleable.YearView_yearTitleColor, Color.BLACK));
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        monthTextColor = styledAttributes == null ? Color.DKGRAY
                : styledAttributes.getColor(R$styleable.YearView_monthTextColor, Color.DKGRAY);
        selectedMonthColor = styledAttributes == null ? Color.BLUE
                : styledAttributes.getColor(R$styleable.YearView_selectedMonthColor, Color.BLUE);
    }

    /**
     * The set is shared, not copied, so a toggle here shows in every YearView bound to it.
     */
    public void bind(int year, SelectedMonths selectedMonths, YearViewClickListener clickListener) {
        this.year = year;
        this.selectedMonths = selectedMonths;
        this.clickListener = clickListener;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored; the height is always five rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics titleMetrics = titlePaint.getFontMetrics();
        // The title is indented a third of a row and vertically centred in the first row.
        canvas.drawText(String.valueOf(year), rowHeight / 3f,
                rowHeight / 2f - (titleMetrics.ascent + titleMetrics.descent) / 2, titlePaint);
        float cellWidth = getWidth() / 3f;
        Paint.FontMetrics metrics = monthPaint.getFontMetrics();
        for (int month = 1; month <= 12; month++) {
            // A new YearMonth is enough for the lookup because contains relies on YearMonth's
            // value equality.
            boolean picked = selectedMonths != null && selectedMonths.contains(new YearMonth(year, month));
            monthPaint.setColor(picked ? selectedMonthColor : monthTextColor);
            float cx = ((month - 1) % 3 + 0.5f) * cellWidth;
            // The 1.5 skips the title row. May (index 4) lands in column 1 at 2.5 rows down.
            float cy = ((month - 1) / 3 + 1.5f) * rowHeight;
            // The month number is followed by a fixed suffix character.
            canvas.drawText(month + "月", cx, cy - (metrics.ascent + metrics.descent) / 2, monthPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Subtracting 1 drops the title row, so a tap on the title gives -1 and is ignored.
        int row = (int) (event.getY() / rowHeight) - 1;
        int column = (int) (event.getX() / (getWidth() / 3f));
        if (row < 0 || row > 3 || column < 0 || column > 2) {
            return true;
        }
        // Row 2, column 1 gives month 2*3+1+1 = 8.
        YearMonth month = new YearMonth(year, row * 3 + column + 1);
        if (selectedMonths != null) {
            selectedMonths.toggle(month);
        }
        // Redraws at once so the toggled colour shows without waiting for a rebind.
        invalidate();
        performClick();
        if (clickListener != null) {
            clickListener.onMonthClick(month);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
