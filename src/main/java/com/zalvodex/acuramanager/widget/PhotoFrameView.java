/*
 * Draws a white stroked outline over an ImageView's content: a rectangle whose bottom edge has a
 * small downward-pointing notch at its centre. onMeasure records the measured size and pads the
 * image by the stroke width so the picture sits inside the frame. onDraw rebuilds the outline from
 * that size on every draw.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhotoFrameView extends ImageView {
    public Paint paint;
    public int strokeWidth = 6;
    public Path path;
    public int width, height;

    public PhotoFrameView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        path = new Path();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Points are inset by half the stroke so the 6 pixel line stays inside the view. The body
        // ends at height - 9 (6 / 2 * 3 in integer math), and the notch tip reaches down to height
        // - 3, spanning 6 pixels either side of the horizontal centre.
        int half = strokeWidth / 2;
        path.moveTo(half, half);
        path.lineTo(width - half, half);
        path.lineTo(width - half, height - strokeWidth / 2 * 3);
        path.lineTo(width / 2 + strokeWidth, height - strokeWidth / 2 * 3);
        path.lineTo(width / 2, height - strokeWidth / 2);
        path.lineTo(width / 2 - strokeWidth, height - strokeWidth / 2 * 3);
        path.lineTo(half, height - strokeWidth / 2 * 3);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
    }
}
