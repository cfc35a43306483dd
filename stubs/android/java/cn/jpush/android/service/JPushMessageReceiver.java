// Stand-in for the JPush client SDK (not served by any registry): the receiver the SDK calls back. The push
// service's broadcast (action cn.jpush.android.intent.RECEIVE_MESSAGE) carries the message's extras as JSON text in
// "cn.jpush.android.EXTRA" and, in "kind", the callback it is for: "message", "arrived" or "opened".
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        String extras = intent.getStringExtra("cn.jpush.android.EXTRA");
        if ("message".equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.extra = extras;
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        if ("arrived".equals(kind)) {
            onNotifyMessageArrived(context, message);
        } else if ("opened".equals(kind)) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /**
     * This stub never calls this, not even after deleteAlias, unlike the real SDK, which reports
     * alias results here.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
