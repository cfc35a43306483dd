/*
 * A vertical LinearLayout that can collapse to a fixed height. While expand support is on and it
 * is not expanded, any content taller than limitHeight is measured again at exactly limitHeight.
 * setIsExpand switches between the clipped and full height and requests a new layout.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ReceivingLinearLayout extends LinearLayout {
    public int limitHeight = 0;
    public boolean expanded = false;
    public boolean supportExpand = true;

    public ReceivingLinearLayout(Context context) {
        this(context, null);
    }

    public ReceivingLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceivingLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public int getLimitHeight() {
        return limitHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        if (supportExpand) {
            if (!expanded) {
                // With the default limit of 0, a collapsed layout that has any content measures to
                // 0 height. setLimitHeight does not request layout, so a new limit applies at the
                // next measure pass.
                if (measuredHeight > limitHeight) {
                    int heightSize = limitHeight;
                    int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                    super.onMeasure(widthMeasureSpec, heightSpec);
                }
            }
        }
    }

    public void setIsExpand(boolean expand) {
        this.expanded = expand;
        requestLayout();
    }

    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
    }

    public void setSupportExpand(boolean support) {
        this.supportExpand = support;
    }
}
