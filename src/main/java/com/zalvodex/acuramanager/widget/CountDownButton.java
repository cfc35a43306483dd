package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zalvodex.acuramanager.R;

/**
 * Verify-code button: a click asks the listener whether it may start, then the button is disabled
 * and counts down 60 seconds before it comes back with its first text.
 */
public class CountDownButton extends AppCompatButton {

    private static final long TOTAL_MILLIS = 60 * 1000L;

    private CharSequence normalText;
    private CountDownTimer timer;
    private OnCountDownListener onCountDownListener;

    public interface OnCountDownListener {
        /**
         * Called on each click; returning true starts the countdown.
         */
        boolean canStart();
    }

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text before any countdown. It is read again on each start, so text set later is the one
        // restored.
        normalText = getText();
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.onCountDownListener = listener;
    }

    @Override
    public boolean performClick() {
        // A running timer blocks a second start. Without a listener the button never counts down.
        if (timer == null && onCountDownListener != null && onCountDownListener.canStart()) {
            start();
        }
        // Click listeners still fire whether or not the countdown started.
        return super.performClick();
    }

    private void start() {
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up: 60,000 ms left shows 60 and 1 ms shows 1, so 0 is never shown before
                // onFinish.
                setText(getContext().getString(R.string.count_down_seconds, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // reset clears the timer, so the next click can start again.
                reset();
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown and gives the button back its text and click.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only cancels here; the text and enabled state stay as they were when the button left the
        // window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
