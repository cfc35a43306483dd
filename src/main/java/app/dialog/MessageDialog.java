/*
 * Wraps a message dialog with an optional title and two buttons whose text and click handling come
 * from the caller through chained setters. The buttons do not close the dialog themselves; each
 * caller's listener decides what happens.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

/**
 * The button fields are crossed with their ids: positiveButton is bound to btn_cancel and
 * negativeButton to btn_ok.
 */
public class MessageDialog extends Dialog {
    private final RelativeLayout titleLayout;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;

    public MessageDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_dialog_message);
        titleLayout = findViewById(R.id.titleLayout);
        titleView = findViewById(R.id.titleView);
        messageView = findViewById(R.id.messageView);
        negativeButton = findViewById(R.id.btn_ok);
        positiveButton = findViewById(R.id.btn_cancel);
    }

    public MessageDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Sets the text and listener on the btn_cancel view, replacing any earlier listener.
     */
    public MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setPositiveVisibility(int visibility) {
        positiveButton.setVisibility(visibility);
        return this;
    }

    /**
     * Same effect as setPositiveVisibility(View.GONE).
     */
    public MessageDialog hidePositiveButton() {
        positiveButton.setVisibility(View.GONE);
        return this;
    }

    /**
     * Sets the text and listener on the btn_ok view.
     */
    public MessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setTitleText(String titleText) {
        // Null or empty text leaves the title area as the layout defines it; only non-empty text
        // makes titleLayout visible.
        if (TextUtils.isEmpty(titleText)) {
            return this;
        }
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setText(titleText);
        return this;
    }


}
