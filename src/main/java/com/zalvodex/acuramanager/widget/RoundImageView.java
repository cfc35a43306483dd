/*
 * Clips an ImageView's drawing to a rectangle with 12 px rounded corners. onLayout caches the
 * laid-out width and height, and onDraw builds the clip path from them before ImageView draws, so
 * nothing is clipped until the first layout has run.
 */
package com.zalvodex.acuramanager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint({"AppCompatCustomView"})
public class RoundImageView extends ImageView {

    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Below API 18, clipPath is not supported on a hardware-accelerated canvas, so on those
        // versions the view is drawn in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (viewWidth > 3 * 4 && viewHeight > 3 * 4) {// 圆角为12px，需要保证View的宽和高都大于12px
            Path path = new Path();
            // The path runs clockwise from the top edge. Each quadTo uses a corner point as its
            // control, curving from 12 px along one edge to 12 px along the next; for width 100
            // the top-right curve runs from (88,0) to (100,12).
            path.moveTo(3 * 4, 0);
            path.lineTo(viewWidth - 3 * 4, 0);
            path.quadTo(viewWidth, 0, viewWidth, 3 * 4);
            path.lineTo(viewWidth, viewHeight - 3 * 4);
            path.quadTo(viewWidth, viewHeight, viewWidth - 3 * 4, viewHeight);
            path.lineTo(3 * 4, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 3 * 4);
            path.lineTo(0, 3 * 4);
            path.quadTo(0, 0, 3 * 4, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
