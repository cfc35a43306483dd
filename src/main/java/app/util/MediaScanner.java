package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Adds a saved file to the media store so it shows in the gallery.
 */
public class MediaScanner {

    /**
     * Null MIME types mean the type comes from the file extension; null callback means no
     * completion notice.
     */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
