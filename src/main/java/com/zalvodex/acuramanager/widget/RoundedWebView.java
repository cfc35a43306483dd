/*
 * Rounds the corners of a web view by painting over them after the page has drawn. onSizeChanged
 * records the view size, setRadius sets the corner radius, and onDraw clears everything outside a
 * rounded rectangle of that size using a paint in PorterDuff CLEAR mode.
 */
package com.zalvodex.acuramanager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundedWebView extends MyX5WebView {

    public int viewWidth;// View宽
    public int viewHeight;// View高
    public int radius = 0;// 圆角半径，默认取值为0，代表直角

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundedWebView(Context context) {
        super(context);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The web content is drawn first so that the clear paint can erase its corners afterwards.
        super.onDraw(canvas);

        if (radius == 0) {// 没有圆角
            return;
        }

        Path path = new Path();
        //首先，需要给Path设置填充模式为INVERSE_WINDING
        path.setFillType(Path.FillType.INVERSE_WINDING);
        //然后加入一个圆角矩形，位置随当前滚动偏移，大小为(ViewWidth,ViewHeight)
        path.addRoundRect(new RectF(getScrollX(), getScrollY(),
                        getScrollX() + viewWidth, getScrollY() + viewHeight),
                radius, radius, Path.Direction.CW);
        // With INVERSE_WINDING the path covers the area outside the rounded rectangle, so only the
        // four corners are cleared to transparent; at radius 0 nothing lies outside, which is why
        // the method returns early.
        canvas.drawPath(path, createClearPaint());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * 设置圆角半径
     */
    public void setRadius(int radius) {
        // Does not invalidate, so a new radius appears on the next redraw.
        this.radius = radius;
    }

    /**
     * 创建画笔
     */
    public final Paint createClearPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        //重点就是这个Xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }

}
