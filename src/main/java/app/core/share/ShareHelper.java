package app.core.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a page through the apps the device offers for text (the system share sheet): the title,
 * the description and the link.
 */
public class ShareHelper {

    /**
     * iconRes is the app's icon for share cards; a plain text share has no place for it.
     */
    public static void share(Activity activity, String url, String title, String desc, int iconRes) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(desc)) {
            text.append(desc).append('\n');
        }
        // A null url adds nothing rather than "null". Title "A", desc "B", url "u" give "A\nB\nu".
        text.append(url == null ? "" : url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
