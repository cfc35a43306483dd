/*
 * Compound settings-style row with a title, a value text, an arrow icon and a bottom divider,
 * inflated into itself and configured from XML attributes. The constructor reads the title, value,
 * hint, color, single-line, ellipsize and visibility attributes. It applies visibilities and text
 * layout directly, then calls applyAttributes for color and text. Later, callers read the trimmed
 * value with getValue and change the value, divider or arrow through the setters.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class InfoTextView extends FrameLayout {
    public TextView titleView;
    public TextView valueView;
    public ImageView arrowView;
    public View bottomView;

    public String title;
    public String value;
    public String hint;
    public int valueColor;
    public int arrowVisibility;
    public int bottomVisibility;

    public InfoTextView(Context context) {
        this(context, null);
    }

    public InfoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_info_text_view, this);

        titleView = findViewById(R.id.title);
        valueView = findViewById(R.id.value);
        arrowView = findViewById(R.id.arrow);
        bottomView = findViewById(R.id.line_view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InfoTextView, defStyleAttr, 0);

        title = ta.getString(R.styleable.InfoTextView_title);
        value = ta.getString(R.styleable.InfoTextView_value);
        hint = ta.getString(R.styleable.InfoTextView_hint);
        // Value text falls back to the gray_9 color resource when no value_color is given.
        valueColor = ta.getColor(R.styleable.InfoTextView_value_color, context.getResources().getColor(R.color.gray_9));
        // These integers go straight to setVisibility, so the attributes must hold View's VISIBLE,
        // INVISIBLE or GONE values. Both default to VISIBLE.
        arrowVisibility = ta.getInt(R.styleable.InfoTextView_arrow_visibility, VISIBLE);
        bottomVisibility = ta.getInt(R.styleable.InfoTextView_bottom_view_visibility, VISIBLE);


        boolean singleLine = ta.getBoolean(R.styleable.InfoTextView_singleLine, false);
        valueView.setSingleLine(singleLine);
        // -1 marks an absent attribute and leaves the TextView's ellipsize alone. 0, 1 and 2 pick
        // START, END and MIDDLE, and any other number is ignored.
        int ellipsize = ta.getInt(R.styleable.InfoTextView_ellipsize, -1);
        if(ellipsize != -1){
            if(ellipsize == 0){
                valueView.setEllipsize(TextUtils.TruncateAt.START);
            }else if (ellipsize == 1){
                valueView.setEllipsize(TextUtils.TruncateAt.END);
            }else if (ellipsize == 2){
                valueView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            }
        }


        valueView.setVisibility(VISIBLE);
        arrowView.setVisibility(arrowVisibility);
        bottomView.setVisibility(bottomVisibility);

        ta.recycle();

        applyAttributes();
    }

    public final void applyAttributes() {
        valueView.setTextColor(valueColor);
        valueView.setHint(hint);
        titleView.setText(title);

        // An empty or missing value leaves the text unset so the hint stays visible.
        if (!TextUtils.isEmpty(value)) {
            valueView.setText(value);
        }

    }

    public String getValue() {
        // Trimmed, so a value of "  abc " comes back as "abc". A row showing only its hint yields
        // an empty string.
        return valueView.getText().toString().trim();
    }

    public void setBottomViewVisible(int visible) {
        bottomView.setVisibility(visible);
    }

    public void setImgVisibility(int visibility) {
        arrowView.setVisibility(visibility);
    }
    public void setValue(String value){
        valueView.setText(value);
    }
}
