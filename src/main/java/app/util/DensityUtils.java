package app.util;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds: 3 dp at density 1.5 is 4.5, which becomes 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
