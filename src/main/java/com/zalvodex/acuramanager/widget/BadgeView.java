/*
 * Draws a count badge as white centred text on a rounded red background, and hides itself whenever
 * its text is exactly "0". formatCount builds the text to set. setTargetView places the badge over
 * another view by joining or adding a FrameLayout, after which setBadgeMargin can offset it inside
 * that FrameLayout.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge. An empty text shows a small dot and "0" hides it; setTargetView pins it to the
 * top right corner of another view.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is rounded to a whole factor, so every size below is a multiple of it; at
        // density 2.75 this is 3, giving a 27 px corner radius and a 24 px minimum size.
        int dp = Math.round(getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(9 * dp);
        background.setColor(Color.parseColor("#E53935"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinWidth(8 * dp);
        setMinHeight(8 * dp);
        setPadding(4 * dp, 0, 4 * dp, 0);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Runs on every text change; only an exact "0" hides the badge, so "00", empty text and
        // null stay visible.
        setVisibility(text != null && "0".contentEquals(text) ? GONE : VISIBLE);
    }

    /** "99+" above 99. */
    public String formatCount(int count) {
        // For example 100 gives "99+", while 99 and any negative number print as they are.
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Puts the target into a FrameLayout at its old place in its parent, with this badge over its
     * top right corner.
     */
    public void setTargetView(View target) {
        // Detaching first lets the badge move to a new target; a null target or one without a
        // ViewGroup parent leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // With a FrameLayout parent the badge joins it directly, so it sits in that FrameLayout's
        // top end corner.
        if (parent instanceof FrameLayout) {
            parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return;
        }
        // The wrapper takes the target's index and layout params so it lands exactly where the
        // target was, and the target fills the wrapper.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Margins in dp around the badge inside its FrameLayout. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Has an effect only once the badge has MarginLayoutParams, such as the FrameLayout params
        // setTargetView gives it. At density 3 a margin of 2 becomes 6 px.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(Math.round(left * density), Math.round(top * density),
                    Math.round(right * density), Math.round(bottom * density));
            setLayoutParams(params);
        }
    }
}
