/*
 * Every params factory forces an item's width to one column's share of the list's inner width.
 * checkLayoutParams rejects params whose width no longer matches, so RecyclerView regenerates them
 * through the same factories.
 */
package com.zalvodex.acuramanager.widget.pagerrecycelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of a fixed number of rows that scrolls sideways with exactly `columns` columns across the
 * view: each item is made one column wide.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {
    public final int columns;

    public GridAutofitLayoutManager(Context context, int rows, int columns) {
        // In a horizontal grid the span count counts rows, so rows goes there.
        super(context, rows, RecyclerView.HORIZONTAL, false);
        this.columns = columns;
    }

    public final int columnWidth() {
        // Integer division: width 1000 with padding 20 on each side and 4 columns gives 240. A
        // zero column count throws ArithmeticException here.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    public final RecyclerView.LayoutParams fit(RecyclerView.LayoutParams params) {
        // Before the first layout the width is 0, so params stay unchanged. Later,
        // checkLayoutParams rejects them and they get the column width.
        if (getOrientation() == HORIZONTAL && getWidth() > 0) {
            params.width = columnWidth();
        }
        return params;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return fit(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return fit(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return fit(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return super.checkLayoutParams(lp) && (getOrientation() != HORIZONTAL || getWidth() <= 0 || lp.width == columnWidth());
    }
}
