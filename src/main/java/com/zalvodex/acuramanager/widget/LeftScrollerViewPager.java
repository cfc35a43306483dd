/*
 * A ViewPager whose adapter can veto horizontal swipes in either direction. dispatchTouchEvent
 * remembers where a gesture went down and, on each move, measures the offset from that point. When
 * the move is mostly horizontal and the adapter, through ScrollChecker, forbids that direction,
 * the event is turned into a cancel before ViewPager sees it.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LeftScrollerViewPager extends ViewPager {
    public float downX;
    public float downY;
    public int deltaX;
    public int deltaY;

    public LeftScrollerViewPager(Context context) {
        this(context, null);
    }

    public LeftScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null adapter forbids the swipe, and an adapter not implementing ScrollChecker allows it.
     * Otherwise the adapter decides; canScrollRight follows the same rule.
     */
    public final boolean canScrollLeft() {
        if (getAdapter() == null) {
            return false;
        }

        if (getAdapter() instanceof ScrollChecker) {
            if (((ScrollChecker) getAdapter()).canScrollLeft()) {
                return true;
            }
            return false;

        }

        return true;
    }

    public final boolean canScrollRight() {
        if (getAdapter() == null) {
            return false;
        }

        if (getAdapter() instanceof ScrollChecker) {
            if (((ScrollChecker) getAdapter()).canScrollRight()) {
                return true;
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = (int) (event.getX() - downX);
                    deltaY = (int) (event.getY() - downY);

                    // Example: a press at (100, 50) that moves to (160, 70) gives deltaX 60 and
                    // deltaY 20. The move counts as horizontal and rightward, so it is cancelled
                    // when canScrollLeft is false. Ties and mostly vertical moves pass through
                    // unchanged.
                    if (Math.abs(deltaY) < Math.abs(deltaX)) {
                        if (deltaX > 0) { //向右滑动
                            if (!canScrollLeft()) {
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        } else if (deltaX < 0) { //向左滑动
                            if (!canScrollRight()) {
                                event.setAction(MotionEvent.ACTION_CANCEL);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }

            super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always reports the event as handled, whether or not ViewPager handled it or threw, so
        // the parent treats every event as consumed and keeps sending the gesture here.
        return true;
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public static interface ScrollChecker {
        boolean canScrollLeft();

        boolean canScrollRight();
    }
}
