/*
 * Adds no behaviour to HorizontalScrollView; it passes the three standard view constructors
 * through, so it can be placed in XML layouts or built in code.
 */
package com.zalvodex.acuramanager.page.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView of the user centre.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
