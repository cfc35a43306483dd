package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Centered message shown in place of a page that failed to load.
 */
public class ErrorView extends TextView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centered in code, so the message sits in the middle without layout attributes.
        setGravity(Gravity.CENTER);
    }
}
