/*
 * Wraps a styled dialog layout that holds a title bar, a message and two buttons, and exposes
 * those views as public fields. The constructor sets the layout and looks up every view, so the
 * fields are usable as soon as construction ends. Each setter returns the dialog itself, so text,
 * listeners and visibility can be chained in one expression before show().
 */
package app.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvodex.lib_update.R;

public class UpdateAlertDialog extends Dialog {
    public final RelativeLayout titleLayout;
    public TextView titleView;
    public TextView messageView;
    public Button sureButton;
    public Button cancelButton;

    public UpdateAlertDialog(Context context) {
        super(context, R.style.DialogAlertStyle);
        setContentView(R.layout.dialog_update_alert);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        sureButton = (Button) findViewById(R.id.btn_sure);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
    }

    public UpdateAlertDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);

        return this;
    }

    public UpdateAlertDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * The listener replaces any earlier one on this button; the click does not dismiss the dialog
     * unless the listener does so.
     */
    public UpdateAlertDialog setCancelButton(String cancelTx, View.OnClickListener cancelListener) {
        cancelButton.setText(cancelTx);
        cancelButton.setOnClickListener(cancelListener);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE, for example to leave a single-button
     * dialog.
     */
    public UpdateAlertDialog setCancelVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
        return this;
    }

    public UpdateAlertDialog setSureButton(String sureTx, View.OnClickListener sureTxListener) {
        sureButton.setText(sureTx);
        sureButton.setOnClickListener(sureTxListener);
        return this;
    }

    /**
     * A null or empty title returns early, leaving the title bar as the layout defines it; only
     * non-empty text makes the bar visible and sets the title.
     */
    public UpdateAlertDialog showTitle(String title) {
        if (TextUtils.isEmpty(title))
            return this;
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }
}
