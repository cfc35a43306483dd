/*
 * Compound row that inflates a fixed layout holding a title TextView and a round portrait image
 * into itself, then sets the title from the view's XML title attribute. Callers fill the image
 * through getImageView.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class InfoImageView extends FrameLayout {
    public CircleImageView imageView;
    public TextView titleView;


    public String text;


    public InfoImageView(Context context) {
        this(context, null);
    }

    public InfoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_info_left_img, this);

        titleView = findViewById(R.id.title);
        imageView = findViewById(R.id.portrait_img);
        // The title attribute is read only here. text is null when the attribute is absent, and ta
        // is recycled right after, so no later reads are possible.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InfoImageView, defStyleAttr, 0);

        text = ta.getString(R.styleable.InfoImageView_title);


        ta.recycle();
        applyText();
    }



    public final void applyText() {


        titleView.setText(text);
    }


    public CircleImageView getImageView() {
        return imageView;
    }


}
