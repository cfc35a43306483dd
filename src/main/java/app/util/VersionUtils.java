/*
 * Tells whether the device runs Android API level 8 or newer.
 */
package app.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isSdkAtLeast8(){
        return Build.VERSION.SDK_INT >= 8;
    }
}
