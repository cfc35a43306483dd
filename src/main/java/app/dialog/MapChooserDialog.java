/*
 * Sets up a bottom-anchored sheet that is full width and 153 dp tall, built from
 * dialog_map_chooser. It can be cancelled by the back key or an outside touch. Its click handler,
 * listener interface and listener setter are empty.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalvodex.acuramanager.R;

import app.util.DensityUtils;

public class MapChooserDialog extends Dialog implements View.OnClickListener {
    private View rootView;

    public MapChooserDialog(@NonNull Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_map_chooser, null);
        setContentView(rootView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The 153 dp height is converted to pixels for the current activity through DensityUtils.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 153));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnOpenMapListener {

    }

    public void setOnOpenMapListener(OnOpenMapListener mapListener) {
    }



}
