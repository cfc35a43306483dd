package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A tappable row of the user centre: its children (icon, title, arrow) sit in one horizontal line.
 */
public class CommonItemView extends LinearLayout {

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code so layouts need not give orientation. Children are centered vertically in
        // the row.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
