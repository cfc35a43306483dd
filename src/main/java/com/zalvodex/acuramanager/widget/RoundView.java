/*
 * Fills its whole bounds with a grey rounded rectangle whose corner radius is half the measured
 * height, which gives a pill shape with fully round ends.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalvodex.acuramanager.R;

public class RoundView extends View {
    public int measuredHeight;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_888888));
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // measuredHeight is set in onMeasure, and integer division drops the half pixel; for
        // example, a height of 25 gives a radius of 12.
        canvas.drawRoundRect(rectF, measuredHeight / 2, measuredHeight / 2, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = this.getMeasuredHeight();
    }
}
