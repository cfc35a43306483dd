/*
 * Full-screen PIN entry dialog around a PinInputView. When it is shown, the inner password field
 * gets focus and the keyboard opens. Any dismissal clears the input and hides the keyboard, so
 * each showing starts empty. Callers register an input-finish listener and, after a failed check,
 * call setCounts and then showErrorTip, which shakes the view with a message built from those
 * counts and clears it two seconds later.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.widget.PinInputView;
import com.zalvodex.acuramanager.widget.PwdEditText;

import app.util.KeyboardUtils;

public class PinInputDialog extends Dialog {
    public final PinInputView pinInputView;
    public int remainCount;
    public int maxCount;
    public int errorType;
    public Activity activity;

    public PinInputDialog(Activity activity) {
        super(activity, R.style.MyDialogFadeNB);
        setContentView(R.layout.dialog_pin_input);
        this.activity = activity;
        findViewById(R.id.pin_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        pinInputView = findViewById(R.id.pwd_input);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.getAttributes();
        // Adjust-resize lets the window shrink above the soft keyboard so the PIN input stays
        // visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EditText pwdInput = pinInputView.getPwdEditText();
                if (pwdInput != null) {
                    pwdInput.requestFocus();
                    KeyboardUtils.showKeyboard(PinInputDialog.this.activity, pwdInput);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                pinInputView.clearInput();
                pinInputView.clearFocus();
                KeyboardUtils.hideKeyboard(PinInputDialog.this.activity, pinInputView);
            }
        });
    }

    /**
     * These values are read only by showErrorTip, so they must be set before it is called if the
     * message is to reflect the latest attempt.
     */
    public void setCounts(int remainCount, int maxCount, int errorType) {
        this.remainCount = remainCount;
        this.maxCount = maxCount;
        this.errorType = errorType;
    }

    public boolean isAllowDismiss() {
        return false;
    }
    public void showErrorTip() {
        // A non-zero remainCount formats the attempts-left message. At zero, errorType 0 or 1
        // picks one of two locked messages formatted with maxCount. Any other type shows no hint
        // but still schedules the reset below.
        if (remainCount != 0) {
            pinInputView.shakeWithHint(String.format(activity.getString(R.string.lab_verify_password_failed), remainCount));
        } else {
            if (errorType == 0) {
                pinInputView.shakeWithHint(String.format(activity.getString(R.string.lab_verify_password_locked), maxCount));
            } else if (errorType == 1) {
                pinInputView.shakeWithHint(String.format(activity.getString(R.string.lab_verify_password_locked_h), maxCount));
            }
        }

        // After 2000 ms the hint is emptied and the digits are cleared so the user can try again.
        pinInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pinInputView.setHintText("");
                pinInputView.clearInput();
            }
        }, 2000);
    }

    public void setOnInputFinishListener(PwdEditText.InputFinishListener listener) {
        pinInputView.setOnInputFinishListener(listener);
    }
}
