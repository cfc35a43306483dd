package shared.media.bitmap.helper;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class BitmapHelper {

    /**
     * Saves the bitmap as a JPEG at the path, replacing the file; a null bitmap writes nothing.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        // An existing file is truncated; the parent directory must already exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Failures are only logged; the caller is not told.
            e.printStackTrace();
        }
    }
}
