package com.zalvodex.lib_update;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where update packages are saved: the app's external downloads directory, or its files
 * directory when there is no external storage.
 */
public class DownloadPaths {

    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is not available.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // The mkdirs result is ignored; a directory that already exists is fine.
        dir.mkdirs();
        return dir;
    }
}
