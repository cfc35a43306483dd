/*
 * Button that swallows a touch release arriving less than 1000 ms after the previous one, so that
 * release never reaches the superclass and produces no click.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SubmitButton extends androidx.appcompat.widget.AppCompatButton {
    public long lastClickTime;
    public SubmitButton(Context context) {
        this(context,null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            long curTime = System.currentTimeMillis();
            // Every release restarts the window, even a swallowed one: releases at 0, 600 and 1200
            // ms let only the first through, since 1200 - 600 is under 1000. lastClickTime starts
            // at 0, so the first release always passes.
            if (curTime - lastClickTime < 1000) {
                System.out.println("双击了");
                lastClickTime = curTime;
                // Returning true consumes the release without calling super, so no click listener
                // runs for it.
                return true;
            }
            lastClickTime = curTime;
        }
        return super.onTouchEvent(event);
    }
}
