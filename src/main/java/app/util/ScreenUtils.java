/*
 * Reads the current screen width or height in pixels from the default display's metrics, so the
 * values follow the present orientation.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {


    /**
     * 获取屏幕的宽
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Display.getMetrics can leave out areas taken by system decorations such as the
        // navigation bar.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }


    /**
     * 获取屏幕的高
     */
    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        return height;
    }


}
