/*
 * Inflates a fixed route-card layout into this vertical LinearLayout and keeps references to its
 * three text views. setData can then fill label, time and distance without looking the views up
 * again.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

/**
 * Card of one planned route: its label, travel time and distance. A disabled card is the chosen
 * route and is drawn highlighted.
 */
public class NaviCardView extends LinearLayout {
    public TextView labelView;
    public TextView timeView;
    public TextView distanceView;

    public NaviCardView(Context context) {
        this(context, null);
    }

    public NaviCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_navi_card);
        // Passing this as the root attaches the inflated children directly to the card. The three
        // ids below must exist in that layout, or the fields stay null and setData throws a
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.nava_card_view, this);
        labelView = findViewById(R.id.tv_route_label);
        timeView = findViewById(R.id.tv_route_time);
        distanceView = findViewById(R.id.tv_route_distance);
    }

    public void setData(String label, String time, String distance) {
        labelView.setText(label);
        timeView.setText(time);
        distanceView.setText(distance);
    }
}
