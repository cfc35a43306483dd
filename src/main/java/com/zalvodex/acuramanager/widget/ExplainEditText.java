package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * calls the OnTextClearListener, which decides what to clear.
 */
public class ExplainEditText extends ClearEditText {

    private OnTextClearListener onTextClearListener;

    public interface OnTextClearListener {
        void onClear();
    }

    public ExplainEditText(Context context) {
        super(context);
    }

    public ExplainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExplainEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        this.onTextClearListener = listener;
    }

    @Override
    protected void clearText() {
        if (onTextClearListener != null) {
            onTextClearListener.onClear();
        }
    }
}
