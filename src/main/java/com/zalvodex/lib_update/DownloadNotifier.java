/*
 * Shows, updates and removes a single progress notification for an update download.
 * showNotification must come first: it builds the Builder that updateProgress reuses for each new
 * percentage.
 */
package com.zalvodex.lib_update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification that shows an update download's progress.
 */
public class DownloadNotifier {

    public final NotificationManager manager;
    public NotificationCompat.Builder builder;

    public DownloadNotifier(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows notification id with an empty progress bar. */
    public void showNotification(Context context, int id, String channelId, String channelName, int smallIcon, String title) {
        // Notification channels exist only on Android 8.0 and later, where a notification needs
        // its channel to exist before it can be posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the notification from being swiped away during the download. OnlyAlertOnce
        // stops each progress update from alerting again.
        builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(id, builder.build());
    }

    /** Moves notification id's progress bar to progress (0..100). */
    public void updateProgress(Context context, int id, int progress) {
        // Calls made before showNotification are dropped.
        if (builder == null) {
            return;
        }
        // The bar's maximum is 100, so progress 45 fills 45% and reads "45%".
        builder.setProgress(100, progress, false).setContentText(progress + "%");
        manager.notify(id, builder.build());
    }

    public void cancel(int id) {
        // Only the shown notification is removed; the builder stays, so a later updateProgress
        // would post it again.
        manager.cancel(id);
    }
}
