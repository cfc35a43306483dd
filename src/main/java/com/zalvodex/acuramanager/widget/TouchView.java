/*
 * Plain view that adds no touch behaviour of its own: its ACTION_DOWN case is empty and every
 * event goes on to View's default handling.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class TouchView extends View {

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch handling is left to View.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction is compared unmasked, so only a first-finger down matches ACTION_DOWN. A
        // second finger's down event carries pointer bits and falls through.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

        }
        return super.onTouchEvent(event);
    }
}
