package core.modules.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Hands a link (the family invitation address) to the system share sheet.
 */
public class AddressHelper {

    /**
     * Shares url with its title and description; thumbnailUrl is the page's picture, which a text
     * share does not carry.
     */
    public static void shareLink(Activity activity, String url, String title, String desc, String thumbnailUrl) {
        // A null or empty url shares nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Without a description the text is the bare url; otherwise it is the description, a line
        // break, then the url.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(desc) ? url : desc + "\n" + url);
        // The title also heads the chooser.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
