/*
 * Full-window dialog built from dialog_dismissable that closes when its content is tapped but
 * ignores the back key, and posts an event on the default EventBus each time it stops.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.event.DialogStoppedEvent;

import com.zalvodex.acuramanager.R;

import org.greenrobot.eventbus.EventBus;

public class DismissableDialog extends Dialog {
    public OnBackClickListener listener;

    public void setListener(OnBackClickListener listener) {
        this.listener = listener;
    }

    public DismissableDialog(Context context) {
        super(context,R.style.MyDialogFadeNB);
        View view = View.inflate(context,R.layout.dialog_dismissable,null);
        getWindow().setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops extra taps after dismissal from dismissing again or
                // calling onDismissed more than once.
                if(isShowing()){
                    dismiss();
                    if (listener!=null) listener.onDismissed();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key keeps the dialog open, so a tap on the view is the only way to
        // close it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted after super.onStop, so subscribers are notified only once the dialog has already
        // stopped.
        EventBus.getDefault().post(new DialogStoppedEvent());
    }

    public interface OnBackClickListener{
        void onDismissed();
    }
}
