/*
 * A ProgressBar whose shorter constructors pass the platform horizontal style attribute as the
 * default, so a layout tag without its own style draws a horizontal bar.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (the layout may still give it another style).
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // A style set in the layout still overrides this default attribute.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
