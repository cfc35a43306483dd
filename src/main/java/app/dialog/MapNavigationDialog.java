/*
 * Offers a bottom sheet with two map options and a cancel entry. Each option is visible only when
 * MapAppHelper reports the matching app as installed. Choosing an option calls the matching
 * MapActionListener method and then closes the sheet. The cancel entry, the back key and an
 * outside touch close it with no callback. When neither app is installed, only the cancel entry
 * remains.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;

import app.util.MapAppHelper;

/**
 * Description:choose navigation way
 */
public class MapNavigationDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private final TextView amapOptionView;
    private final TextView baiduOptionView;
    private MapActionListener mapListener;

    public MapNavigationDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_map_navigation, null);
        amapOptionView = rootView.findViewById(R.id.tv_auto_navi);
        baiduOptionView = rootView.findViewById(R.id.tv_map_navi);
        amapOptionView.setOnClickListener(this);
        baiduOptionView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Visibility is decided once, in the constructor, so an app installed while the sheet
        // exists is not picked up until a new dialog is built.
        amapOptionView.setVisibility(MapAppHelper.isAmapInstalled() ? View.VISIBLE : View.GONE);
        baiduOptionView.setVisibility(MapAppHelper.isBaiduMapInstalled() ? View.VISIBLE : View.GONE);
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        // The dialog registers itself for all three views, so the view id tells which one was
        // tapped.
        switch (v.getId()) {
            case R.id.tv_auto_navi:
                // With no listener set, the option only closes the sheet.
                if (mapListener != null) {
                    mapListener.onAmapSelected();
                }
                cancel();
                break;
            case R.id.tv_map_navi:
                if (mapListener != null) {
                    mapListener.onBaiduSelected();
                }
                cancel();
                break;
            case R.id.tv_cancel:
                cancel();
                break;

        }
    }

    public interface MapActionListener {
        void onAmapSelected();

        void onBaiduSelected();
    }

    /**
     * Replaces any earlier listener; it can be set after construction because it is read only on
     * click.
     */
    public void setOnOpenMapListener(MapActionListener mapListener) {
        this.mapListener = mapListener;
    }


}
