/*
 * Resolves the app's external cache directory and creates it. If the platform reports none, it
 * falls back to a path built under the external storage root. It returns the folder only when it
 * exists as a directory, otherwise null.
 */
package app.file;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CacheDirectory {

    /**
     * 获取缓存路径
     */
    public static File getExternalCacheDirectory(Context context) {
        File externalCacheDir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            externalCacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null, for example when external storage isn't mounted;
        // the fallback builds the same per-package path by hand.
        if (externalCacheDir == null) {
            final String cacheDir = "/Android/data/" + context.getPackageName()
                    + "/cache/";
            //noinspection deprecation
            externalCacheDir = new File(Environment
                    .getExternalStorageDirectory().getPath() + cacheDir);
        }
        // Create the directory if it doesn't exist
        externalCacheDir.mkdirs();
        // Callers must handle null, which comes back when mkdirs failed or a plain file sits at
        // that path.
        if (externalCacheDir.isDirectory()) {
            return externalCacheDir;
        } else {
            return null;
        }
    }
}
