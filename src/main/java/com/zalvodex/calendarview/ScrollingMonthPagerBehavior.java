/*
 * Stacks a child view just below a MonthViewPager and lets vertical nested scrolling slide it up
 * by the gap between the pager's month-mode and week-mode heights. A drag moves the child
 * directly. On release, two Scrollers animate the child and the pager to the collapsed or expanded
 * end. A self-reposting SettleRunnable applies their offsets until both finish, then settles the
 * pager's mode and tells the listener about state changes.
 */
package com.zalvodex.calendarview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class ScrollingMonthPagerBehavior extends CoordinatorLayout.Behavior<View> {

    public Scroller viewScroller;

    public Scroller pagerScroller;

    public OnStateChangeListener stateChangeListener;

    public Handler handler = new Handler();

    public MonthViewPager monthViewPager;

    /**
     * Last settled state. It picks the release threshold and keeps the listener from being called
     * again for an unchanged state.
     */
    public boolean collapsed = false;

    public ScrollingMonthPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewScroller = new Scroller(context);
        pagerScroller = new Scroller(context);
    }

    public final int getScrollDistance() {
        // Negative collapsed translation of the child: a month height of 300 and a week height of
        // 100 give -200.
        return -(monthViewPager.getShouldHeightInMonthMode() - monthViewPager.getShouldHeightInWeekMode());
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof MonthViewPager) {
            // The other callbacks dereference this cached pager.
            monthViewPager = (MonthViewPager) dependency;
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int pagerBottom = monthViewPager.getBottom();
        // The child sits right under the pager's bottom edge; all later movement is translation
        // from this spot.
        child.layout(0, pagerBottom, child.getMeasuredWidth(), pagerBottom + child.getMeasuredHeight());
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A positive (upward) unconsumed dy raises the child. From -50, a dy of 30 gives -80. The
        // result is clamped to the range from getScrollDistance() up to zero.
        float newTranslation = ViewCompat.getTranslationY(child) - dyUnconsumed;
        if (newTranslation > 0) {
            newTranslation = 0;
        } else {
            float scrollRange = getScrollDistance();
            if (newTranslation < scrollRange) {
                newTranslation = scrollRange;
            }
        }
        ViewCompat.setTranslationY(child, newTranslation);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Stopping both scrollers means a pending SettleRunnable finds them finished and runs only
        // its end-of-settle check.
        viewScroller.abortAnimation();
        pagerScroller.abortAnimation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // In week mode the pager switches to month mode. The pager is shifted up by its
                // maximum range and the child by the full distance, so the view still looks
                // collapsed.
                if (!monthViewPager.isMonthMode()) {
                    int max = -monthViewPager.getMaximumScrollRange();
                    monthViewPager.switchToMonthMode();
                    ViewCompat.setTranslationY(monthViewPager, max);
                    ViewCompat.setTranslationY(child, getScrollDistance());
                }
            }
        });
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        int collapsedY = getScrollDistance();
        float childTranslationY = ViewCompat.getTranslationY(child);
        int pagerCollapsedY = -monthViewPager.getMaximumScrollRange();
        float pagerTranslationY = ViewCompat.getTranslationY(monthViewPager);
        // This gives a hysteresis: with -200, an expanded child collapses below -66, while a
        // collapsed one stays collapsed unless dragged above -133.
        if ((!collapsed && childTranslationY < collapsedY / 3) ||
                (collapsed && childTranslationY < 2 * collapsedY / 3)) {
            // Remaining distance to the collapsed end, negative when moving up.
            int dy = (int) (collapsedY - childTranslationY);
            int duration = computeDuration(Math.abs(dy), Math.abs(collapsedY));
            // collapse: move the child up to the collapsed position
            viewScroller.startScroll(0, (int) childTranslationY, 0, dy, duration);
            // and the pager up to its maximum scroll range
            pagerScroller.startScroll(0, (int) pagerTranslationY, 0, (int) (pagerCollapsedY - pagerTranslationY), duration);
        } else {
            int dy = (int) (-childTranslationY);
            int duration = computeDuration(Math.abs(dy), Math.abs(collapsedY));
            // expand: move the child back to zero
            viewScroller.startScroll(0, (int) childTranslationY, 0, dy, duration);
            // and the pager back to zero as well
            pagerScroller.startScroll(0, (int) pagerTranslationY, 0, (int) -pagerTranslationY, duration);
        }
        // Drives both scrollers frame by frame on the handler.
        handler.post(new SettleRunnable(child));
    }

    public final int computeDuration(int dy, int distance) {
        final int duration;
        // 600 is scaled by the share of the full distance left, so 50 of 200 gives 150, matching
        // Scroller's millisecond duration.
        float fraction = (float) (dy) / (float) (distance);
        duration = (int) (600 * fraction);
        return duration;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.stateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        void onExpanded();

        void onCollapsed();
    }

    public class SettleRunnable implements Runnable {
        public View targetView;

        public SettleRunnable(View child) {
            targetView = child;
        }

        @Override
        public void run() {
            // This is true while the animation is still running, and it updates getCurrY.
            boolean scrollerChanged = viewScroller.computeScrollOffset();
            if (scrollerChanged) {
                ViewCompat.setTranslationY(targetView, viewScroller.getCurrY());
            }

            boolean pagerChanged = pagerScroller.computeScrollOffset();
            if (pagerChanged) {
                ViewCompat.setTranslationY(monthViewPager, pagerScroller.getCurrY());
            }

            if (scrollerChanged || pagerChanged) {
                // Repost until neither scroller moves.
                handler.post(this);
            } else {
                // A finished collapse leaves the child exactly at the integer distance, so exact
                // equality holds there.
                boolean nowCollapsed = ViewCompat.getTranslationY(targetView) == getScrollDistance();
                if (nowCollapsed) {
                    monthViewPager.switchToWeekMode();
                    // In week mode the pager is already short, so both translations return to
                    // zero.
                    ViewCompat.setTranslationY(monthViewPager, 0);
                    ViewCompat.setTranslationY(targetView, 0);
                }
                // Only a real change of state reaches the listener.
                if (nowCollapsed == collapsed) {
                    return;
                }
                if (nowCollapsed) {
                    if (stateChangeListener != null) {
                        stateChangeListener.onCollapsed();
                    }
                    collapsed = true;
                } else {
                    if (stateChangeListener != null) {
                        stateChangeListener.onExpanded();
                    }
                    collapsed = false;
                }
            }
        }
    }
}
