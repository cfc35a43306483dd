/*
 * Settings-style row with optional start and end icons, a title, a value text and a colored bottom
 * line, inflated into itself and configured from XML attributes. The constructor reads every
 * attribute first, then sets icons, visibilities and hint. It recycles the typed array and then
 * calls applyAttributes for colors and text. Later, callers read the trimmed value, replace it, or
 * toggle the bottom line.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class InfoTextViewNew extends FrameLayout {
    public ImageView startIconView;
    public ImageView endIconView;
    public TextView titleView;
    public TextView valueView;
    public ImageView bottomView;

    public String title;
    public int titleColor;
    public String value;
    public String hint;
    public int valueColor;
    public Drawable startIconDrawable;
    public int startIconVisibility;
    public Drawable endIconDrawable;
    public int endIconVisibility;
    public int bottomVisibility;
    public int bottomColor;

    public InfoTextViewNew(Context context) {
        this(context, null);
    }

    public InfoTextViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoTextViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_info_text_view_new, this);

        startIconView = findViewById(R.id.left_arrow);
        endIconView = findViewById(R.id.arrow);
        titleView = findViewById(R.id.title);
        valueView = findViewById(R.id.value);
        bottomView = findViewById(R.id.line_view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InfoTextViewNew, defStyleAttr, 0);

        title = ta.getString(R.styleable.InfoTextViewNew_title);
        // Colors fall back to resources when unset: title gray_0, value gray_9, bottom line
        // gray_7.
        titleColor = ta.getColor(R.styleable.InfoTextViewNew_title_color, context.getResources().getColor(R.color.gray_0));
        value = ta.getString(R.styleable.InfoTextViewNew_value);
        hint = ta.getString(R.styleable.InfoTextViewNew_hint);
        valueColor = ta.getColor(R.styleable.InfoTextViewNew_value_color, context.getResources().getColor(R.color.gray_9));
        bottomColor = ta.getColor(R.styleable.InfoTextViewNew_bottom_view_color, context.getResources().getColor(R.color.gray_7));
        // Visibility attributes are passed unchanged to setVisibility, so they must hold View's
        // VISIBLE, INVISIBLE or GONE values. All three default to VISIBLE.
        endIconVisibility = ta.getInt(R.styleable.InfoTextViewNew_end_icon_visibility, VISIBLE);
        startIconVisibility = ta.getInt(R.styleable.InfoTextViewNew_start_icon_visibility, VISIBLE);
        bottomVisibility = ta.getInt(R.styleable.InfoTextViewNew_bottom_line_visibility, VISIBLE);
        endIconDrawable = ta.getDrawable(R.styleable.InfoTextViewNew_end_icon);
        startIconDrawable = ta.getDrawable(R.styleable.InfoTextViewNew_start_icon);


        // With no start_icon attribute the drawable is null and the start image shows nothing. Its
        // visibility still follows start_icon_visibility.
        startIconView.setImageDrawable(startIconDrawable);
        // The end icon falls back to the arrow_right drawable, so rows show a right arrow unless
        // another icon is given or end_icon_visibility hides it.
        if (endIconDrawable == null) {
            endIconView.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
        } else {
            endIconView.setImageDrawable(endIconDrawable);
        }

        startIconView.setVisibility(startIconVisibility);
        endIconView.setVisibility(endIconVisibility);
        bottomView.setVisibility(bottomVisibility);
        valueView.setHint(hint);

        ta.recycle();

        applyAttributes();
    }

    public final void applyAttributes() {
        valueView.setTextColor(valueColor);
        titleView.setTextColor(titleColor);
        // The bottom line is drawn as the ImageView's background color rather than as an image.
        bottomView.setBackgroundColor(bottomColor);

        titleView.setText(title);

        // Only a non-empty value is set; otherwise the hint set in the constructor stays visible.
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        }

    }

    public String getValue() {
        return valueView.getText().toString().trim();
    }

    public void setBottomViewVisible(int visible) {
        bottomView.setVisibility(visible);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
