/*
 * Once attached, every scroll of the list invalidates this view. onDraw then reads the list's
 * horizontal range, extent and offset and maps them onto its own width. Until attachToRecyclerView
 * is called, only the track is drawn.
 */
package com.zalvodex.acuramanager.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator of a RecyclerView: a grey track with a thumb whose width and place
 * follow the visible part of the list.
 */
public class JIndicator extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public RecyclerView recyclerView;

    public JIndicator(Context context) {
        this(context, null);
    }

    public JIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        thumbPaint.setColor(Color.parseColor("#D6983C"));
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height as corner radius gives both the track and the thumb round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // A zero range or extent, as before the list is laid out, leaves only the track.
        if (range <= 0 || extent <= 0) {
            return;
        }
        // Example: width 100, range 1000, extent 250 and offset 375 give a thumb of 25 and left =
        // 75 * 375 / 750 = 37.5.
        float thumbWidth = getWidth() * Math.min(1f, (float) extent / range);
        // When range does not exceed extent the whole list is visible: the thumb is full width at
        // 0, and the division by zero is avoided.
        float left = range > extent ? (getWidth() - thumbWidth) * offset / (range - extent) : 0;
        rect.set(left, 0, left + thumbWidth, getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
