/*
 * Draws a score gauge: a grey arc track of 240 degrees with a green arc over it whose sweep is the
 * score's share of 100. onMeasure places the arc's center and radius from the measured size,
 * onDraw paints both arcs, and setScore stores the value and redraws. animateScore runs an
 * ObjectAnimator on the score property, which reaches setScore by its name.
 */
package com.zalvodex.acuramanager.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalvodex.acuramanager.R;

public class ScoreView extends View {
    /**
     * The cosine of this angle, 0.5, is how far the arc ends lie below the center as a fraction of
     * the radius; onMeasure uses it to place the center.
     */
    public static double ARC_ANGLE = 2 * Math.PI / 6;//扇形外侧圆角弧度
    public Paint scorePaint;
    public Paint backgroundPaint;
    public int score;
    public RectF arcRect;
    public static float START_ANGLE = 90 * 2 - 30;//开始角度
    /**
     * 240 degrees. Starting at 150 degrees (lower left, with canvas angles running clockwise from
     * the right), the arc ends at 30 degrees, leaving a 120-degree gap centered at the bottom.
     */
    public static float SWEEP_ANGLE = 360 - 2 * (90 - 30);//扇形角度
    public int arcRadius;//内侧圆弧半径
    public int padding = 30;//内侧距离外侧的距离

    public int viewWidth;
    public int viewHeight;
    public float centerX;
    public float centerY;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#484848"));
        backgroundPaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_5dp));
        scorePaint = new Paint();
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setAntiAlias(true);
        scorePaint.setColor(getResources().getColor(R.color.color_89D718));
        scorePaint.setStrokeWidth(getResources().getDimension(R.dimen.dimen_5dp));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        // A float sweep times an int score: score 75 gives 240 * 75 / 100 = 180 degrees. arcRect
        // is only created in onMeasure, so drawing depends on measure having run.
        float currentAngle = SWEEP_ANGLE * score / 100;
        canvas.drawArc(arcRect, START_ANGLE, currentAngle, false, scorePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        centerX = (float) (viewWidth / 2.0);
        if (viewWidth > viewHeight) {
            // The center is placed so that centerY plus half of it (the drop to the arc ends)
            // fills the height; for example, height 150 gives centerY 150 / 1.5 = 100.
            centerY = (float) (viewHeight / (1.0 + Math.cos(ARC_ANGLE)));
        } else {
            // Otherwise the center sits a quarter of the width above the bottom; for example,
            // width 200 and height 300 give centerY 300 - 100 * 0.5 = 250.
            centerY = (float) (viewHeight - viewWidth / 2.0 * Math.cos(ARC_ANGLE));
        }
        // The radius is half the shorter side minus padding / 2 (integer 15) and 5 px; for
        // example, a shorter side of 200 gives 100 - 15 - 5 = 80.
        arcRadius = (int) (Math.min(viewWidth, viewHeight) / 2.0 - padding / 2 - 5);

        arcRect = new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
    }

    /**
     * 设置分值
     *
     * @param score 百分制
     */
    public void setScore(int score) {
        this.score = score;
        invalidate();
    }

    /**
     * 获取百分制分数
     */
    public int getScore() {
        return score;
    }

    /**
     * 执行动画
     *
     * @param finalValue 百分制
     */
    public void animateScore(int finalValue) {
        if (finalValue > 100 || finalValue < 0) {
            throw new IllegalArgumentException("error argument");
        }
        // The animation always starts from 0, and each frame goes through setScore, which
        // invalidates. The duration is 10 ms per point, so 80 takes 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "score", 0, finalValue);
        //最多1S
        animator.setDuration(finalValue * 10);
        animator.start();
    }
}
