/*
 * Renders a 4-digit PIN field as four circles over a white background, so the typed characters
 * stay hidden. onTextChanged tracks how many characters have been entered and redraws. onDraw
 * fills one circle per entered character and outlines the rest, and reaching exactly four
 * characters hands the text to the registered InputFinishListener.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalvodex.acuramanager.R;

import app.util.DensityUtils;

public class PwdEditText extends EditText {
    public int width, height;
    public Paint fillPaint;
    public int radius;
    public Paint strokePaint;
    public int digitCount;
    public InputFinishListener listener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and stroke width are given in dp and converted to pixels by DensityUtils.dp2px.
        radius = DensityUtils.dp2px(context, 8.0F);
        fillPaint = new Paint();
        fillPaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);


        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dp2px(context, 2.0F));
        strokePaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        strokePaint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // The white rectangle is painted after super.onDraw, so it covers the EditText's own text
        // and cursor and only the circles show.
        canvas.drawRect(0,0,width,height,paint);
        // Circle centres sit at odd eighths of the width. For a 400 px view the interval is 50, so
        // the centres are at 50, 150, 250 and 350.
        int intervalWidth = width / 8;
        int circleY = height / 2;
        for (int i = 0; i < 4; i++) {
            int circleX = (2 * i + 1) * intervalWidth;
            Paint paintTmp;
            if (digitCount > i) {
                paintTmp = fillPaint;
            } else {
                paintTmp = strokePaint;
            }
            canvas.drawCircle(circleX, circleY, radius, paintTmp);
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        digitCount = text.toString().length();
        invalidate();
        // The listener fires only when the length equals 4, so it is called again each time the
        // text returns to 4 characters after an edit.
        if (digitCount == 4 && listener != null) {
            listener.onInputFinished(text.toString());
        }
    }

    public void setOnInputFinishListener(InputFinishListener listener) {
        this.listener = listener;
    }

    public interface InputFinishListener {
        void onInputFinished(String input);
    }
}
