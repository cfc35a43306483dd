/*
 * Combines a title, a hint line, a PIN entry field and an icon from one inflated layout into a
 * single view. Callers set the title and register a finish listener, which is forwarded to the
 * PwdEditText. On a wrong entry they can call shakeWithHint and clearInput, and showIcon swaps the
 * entry field for the icon.
 */
package com.zalvodex.acuramanager.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class PinInputView extends FrameLayout {
    public TextView titleView;
    public TextView hintView;
    public PwdEditText pwdEditText;
    public ImageView icon;


    public PinInputView(Context context) {
        this(context, null);
    }

    public PinInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // so the findViewById lookups below search inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_pin_input, this);
        titleView = v.findViewById(R.id.title);
        pwdEditText = v.findViewById(R.id.pwd_edit_text);
        icon = v.findViewById(R.id.icon);
        hintView = v.findViewById(R.id.hint_text);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setHintText(String text){
        // Setting text always makes the hint visible, so hiding it again takes an explicit
        // setHintVisibility call.
        hintView.setVisibility(VISIBLE);
        hintView.setText(text);
    }

    public void setHintVisibility(int visibility){
        hintView.setVisibility(visibility);
    }

    public void setOnInputFinishListener(PwdEditText.InputFinishListener inputFinishListener) {
        pwdEditText.setOnInputFinishListener(inputFinishListener);
    }

    public void clearInput() {
        pwdEditText.setText("");
    }

    public PwdEditText getPwdEditText() {
        return pwdEditText;
    }


    public void shakeWithHint(String hint) {
        // Offsets are in pixels along X and return to 0 between swings, so the view ends where it
        // started after the 300 ms shake.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this,"translationX" ,0,50,0,-50,0,25,0,-25,0);
        animator.setDuration(300);
        animator.start();
        setHintText(hint);
    }

    public void showIcon(){
        icon.setVisibility(VISIBLE);
        pwdEditText.setVisibility(GONE);
    }

}
