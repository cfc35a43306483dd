/*
 * Builds a small confirm dialog with a message, a "remember" checkbox and two buttons, set up
 * through chained setters before show(). When mode is 1, the confirm button reports the checkbox
 * state through ConfirmListener. For any other mode it calls onCancel instead, and it closes the
 * dialog in both cases. The cancel button, the back key and an outside touch close it with no
 * callback. show() widens the window to 80% of the display width once it appears.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

public class ConfirmCheckDialog extends Dialog {
    private Button cancelButton;
    private Button confirmButton;
    private TextView messageView;
    private CheckBox checkBox;
    /**
     * Only the value 1 makes the confirm button call onConfirm; any other value, including the
     * default 0, makes it call onCancel.
     */
    private int mode;
    private ConfirmListener listener;

    public ConfirmCheckDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_confirm_check);
        messageView = findViewById(R.id.messageView);
        confirmButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        checkBox = findViewById(R.id.cb_remember);

        // Closes without telling the listener, so callers learn nothing from this button.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click only closes the dialog.
                if(listener!=null){
                    if(mode==1){
                        listener.onConfirm(checkBox.isChecked());
                    }else{
                        listener.onCancel();
                    }
                }
                cancel();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // This WRAP_CONTENT width holds only until show(), which replaces it.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface ConfirmListener {
        void onConfirm(boolean remember);

        void onCancel();
    }

    /**
     * Each setter returns this, so calls can be chained on one expression before show().
     */
    public ConfirmCheckDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }


    public ConfirmCheckDialog setCheckBoxVisibility(int visibility) {
        checkBox.setVisibility(visibility);
        return this;
    }

    public ConfirmCheckDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmCheckDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressLint("NewApi")
    @Override
    public void show() {
        // super.show() runs first, and the width below then overrides the constructor's
        // WRAP_CONTENT; for example, a 1080-pixel display gives (int)(1080 * 0.8) = 864.
        super.show();
        Window dialogWindow = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
    }


}
