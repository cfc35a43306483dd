/*
 * Reports the vertical scroll direction of this ScrollView to one registered listener, and only
 * when a single scroll step moves the offset by more than 40 pixels.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new top offset and oldt the previous one, so oldt > t means moving toward the
        // top. For example, 200 to 150 is a 50 pixel step and reports 16, while 200 to 170 reports
        // nothing.
        if (oldt > t && oldt - t > 40 && scrollListener != null) {
            scrollListener.onScrolled(16);
        } else if (oldt < t && t - oldt > 40 && scrollListener != null) {
            scrollListener.onScrolled(1);
        }
    }

    public void setScrollListener(ObservableScrollView.ScrollListener listener) {
        scrollListener = listener;
    }

    public interface ScrollListener {
        /**
         * Called with 16 when scrolled towards the top, 1 when scrolled towards the bottom.
         */
        void onScrolled(int direction);
    }
}
