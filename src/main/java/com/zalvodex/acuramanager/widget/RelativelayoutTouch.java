/*
 * A RelativeLayout that claims every touch reaching its own onTouchEvent by returning true. Events
 * its children do not handle stop here and do not pass to the parent; children still get the first
 * chance at each event.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RelativelayoutTouch extends RelativeLayout {


    public RelativelayoutTouch(Context context) {
        super(context);
    }

    public RelativelayoutTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativelayoutTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 消费所有触摸事件，不再往下传递
        return true;
    }


}
