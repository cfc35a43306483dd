/*
 * Lets the user drag the inflated thumb view along the bar, and reports a completed drag through
 * OnCallListener. ACTION_DOWN decides whether the gesture grabbed the thumb, and ACTION_MOVE moves
 * it within maxOffset. ACTION_UP checks how far it went, animates the thumb home and fires the
 * listener.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvodex.acuramanager.R;

/**
 * Slide-to-call bar: dragging the knob to the far end (at least 80% of the way) calls the butler
 * through OnCallListener; on release the knob slides back.
 */
public class CallServiceView extends FrameLayout {
    public View thumbView;
    public OnCallListener callListener;
    public boolean dragging;
    public float downX;

    public CallServiceView(Context context) {
        this(context, null);
    }

    public CallServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.call_service, this);
        thumbView = findViewById(R.id.tv_call_thumb);
    }

    public void setOnCallListener(OnCallListener listener) {
        this.callListener = listener;
    }

    public final float maxOffset() {
        // Track length the thumb can travel: with width 300, padding 10 on each side and a thumb
        // 80 wide this is 200, so a release at 160 or more counts.
        return Math.max(getWidth() - getPaddingLeft() - getPaddingRight() - thumbView.getWidth(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= thumbView.getLeft() && event.getX() <= thumbView.getRight();
                downX = event.getX();
                // Returning false when the touch misses the thumb leaves the rest of the gesture
                // to other views.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbView.setTranslationX(Math.min(Math.max(event.getX() - downX, 0), maxOffset()));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A zero-length track never counts as reached, and ACTION_CANCEL resets the
                    // thumb without triggering the call.
                    boolean reached = maxOffset() > 0 && thumbView.getTranslationX() >= maxOffset() * 0.8f;
                    thumbView.animate().translationX(0).setDuration(200).start();
                    if (reached && event.getAction() == MotionEvent.ACTION_UP && callListener != null) {
                        callListener.onCallTriggered();
                    }
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnCallListener {
        void onCallTriggered();
    }
}
