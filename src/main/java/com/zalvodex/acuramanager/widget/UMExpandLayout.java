/*
 * RelativeLayout that records its own measured height, in pixels, into expandHeight at the first
 * global layout pass after construction. The listener removes itself after that single read.
 * expandHeight therefore stays 0 until the first pass and does not follow later size changes.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class UMExpandLayout extends RelativeLayout {

    public View expandView;
    public int expandHeight;

    public UMExpandLayout(Context context) {
        this(context, null);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // This must be set before observeLayout, which reads expandView to register the listener.
        expandView = this;
        observeLayout();
    }

    public final void observeLayout() {
        expandView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Taken at the first global layout pass, after measuring, so the height is known.
                // Until then it still reads 0.
                expandHeight = expandView.getMeasuredHeight();
                // 高度获取完成后,移除OnGlobalLayoutListener
                expandView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setAnimationDuration(long animationDuration) {

    }
}
