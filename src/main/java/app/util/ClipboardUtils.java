/*
 * Copies a string to the system clipboard as a plain-text clip, which replaces the current clip;
 * the Context only supplies the clipboard service.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("HSFAppDemoClip", text);
        clipboard.setPrimaryClip(clip);
    }
}
