/*
 * Draws a circular gauge: onDraw clips to a circle, fills a polygon with a sine-shaped top from
 * the water surface down to the bottom, then strokes a ring around it. The two ratios are plain
 * fields read on every draw. WaveController's animators write them and call invalidate, so the
 * view holds no animation of its own.
 */
package com.zalvodex.acuramanager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round gauge filled with water up to a level ratio (0..1), with a moving wave on the surface and
 * a border ring. WaveController animates it.
 */
public class WaveView extends View {
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path circlePath = new Path();
    public final Path wavePath = new Path();
    public float waterLevelRatio;
    public float waveShiftRatio;
    /**
     * Shrinks the water circle so the ring, drawn centred at radius + borderWidth/2, stays inside
     * the view. Example: size 200, border 10 gives radius 90, with the ring stroke spanning 90 to
     * 100.
     */
    public int borderWidth;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#D6983C"));
        borderPaint.setStyle(Paint.Style.STROKE);
        // The ring stays invisible until setBorder gives it a colour; it is also drawn only while
        // borderWidth is above 0.
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorder(int width, int color) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side keeps the circle inside a non-square view. A zero size, as before the
        // first layout, draws nothing.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - borderWidth;
        float top = cy - radius;
        float left = cx - radius;
        float diameter = 2 * radius;

        // save and restore limit the circle clip to the water, so the ring drawn afterwards is not
        // cut off.
        canvas.save();
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(circlePath);
        // wave surface: one sine period across the gauge, shifted by waveShiftRatio
        float surface = top + diameter * (1 - waterLevelRatio);
        // The wave swings 5% of the diameter each way, 9 px for diameter 180. At level 1 the
        // crests go past the circle and are clipped.
        float amplitude = diameter * 0.05f;
        wavePath.reset();
        // The path starts at the bottom-left of the circle's square, follows the surface in 2 px
        // steps, then goes to the bottom-right and closes. The clip rounds the resulting polygon.
        wavePath.moveTo(left, top + diameter);
        // When the rounded diameter is odd, the last sample falls short of the right edge; the
        // lineTo to the bottom-right corner closes that gap.
        for (int x = 0; x <= Math.round(diameter); x += 2) {
            // A shift from 0 to 1 moves the phase by one whole period, so each restart of the
            // looping animator continues the wave without a jump.
            double angle = 2 * Math.PI * (x / diameter + waveShiftRatio);
            wavePath.lineTo(left + x, (float) (surface + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(left + diameter, top + diameter);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius + borderWidth / 2f, borderPaint);
        }
    }

    /**
     * Raises the water to a level and keeps the wave moving until cancel.
     */
    public static class WaveController {
        public final WaveView waveView;
        public ValueAnimator levelAnimator;
        public ValueAnimator shiftAnimator;

        public WaveController(WaveView waveView) {
            this.waveView = waveView;
        }

        /** progress is the level ratio, 0..1. */
        public void setProgress(float progress) {
            // Cancelling first stops earlier animators from writing the same fields alongside the
            // new ones.
            cancel();
            // Clamps the input, so 1.3 becomes 1 and -0.2 becomes 0.
            float level = Math.max(0f, Math.min(1f, progress));
            // Starting from the current level makes a new call continue from where the water is,
            // even after interrupting a running rise.
            levelAnimator = ValueAnimator.ofFloat(waveView.waterLevelRatio, level);
            levelAnimator.setDuration(1000);
            levelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveView.waterLevelRatio = (float) animation.getAnimatedValue();
                    waveView.invalidate();
                }
            });
            shiftAnimator = ValueAnimator.ofFloat(0f, 1f);
            shiftAnimator.setDuration(1500);
            // The level animator ends after one second, but this one runs until cancel, so the
            // surface keeps moving.
            shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // A linear rate advances the phase evenly, with no slowdown at the wrap from 1 back to
            // 0.
            shiftAnimator.setInterpolator(new LinearInterpolator());
            shiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveView.waveShiftRatio = (float) animation.getAnimatedValue();
                    waveView.invalidate();
                }
            });
            levelAnimator.start();
            shiftAnimator.start();
        }

        public void cancel() {
            if (levelAnimator != null) {
                levelAnimator.cancel();
            }
            if (shiftAnimator != null) {
                shiftAnimator.cancel();
            }
        }
    }
}
