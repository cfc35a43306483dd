/*
 * Receives JPush SDK callbacks and turns their JSON extras into app actions. For custom messages,
 * a msgType of naviInfo is parsed again as a Destination and passed to DestinationManager, and a
 * msgTypeCode of comment triggers EvaluationManager.Notify. Arrived notifications post a
 * MessageRefreshEvent, plus a CouponEvent for coupon messages, and opened notifications are routed
 * by JPushMessageHandler. Tag, alias and phone-number results go to the superclass unchanged.
 */
package com.zalvodex.acuramanager.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.entity.Destination;

import app.event.CouponEvent;
import app.event.MessageRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = MyJPushMessageReceiver.class.getSimpleName();

    @Override
    public void onMessage(final Context context, final CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        String extra = customMessage.extra;
        Log.e(TAG, "onMessage---[extra] " + extra);
        // Custom messages without extras carry no routing keys, so nothing is notified.
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        // Gson fills only the keys MessageType declares and ignores the rest, so the same JSON can
        // also hold destination fields.
        MessageType messageType = new Gson().fromJson(extra, MessageType.class);

        if (messageType.getMsgType()!=null && "naviInfo".equals(messageType.getMsgType())) {
            // The same extra string is parsed a second time as a Destination, so one payload
            // carries both the naviInfo marker and the destination data.
            Destination destination = new Gson().fromJson(extra, Destination.class);
            if (destination != null) {
                DestinationManager.getInstance().Notify(destination);
            }

        } else if (messageType.getMsgTypeCode()!=null && "comment".equals(messageType.getMsgTypeCode())) {
            // Other custom messages, including those with null type fields, are dropped without
            // action.
            EvaluationManager.getInstance().Notify();
        }

    }

    @Override
    public void onNotifyMessageOpened(final Context context, final NotificationMessage notificationMessage) {
        Log.e(TAG, "onNotifyMessageOpened---[onNotifyMessageOpened] " + notificationMessage);
        //打开自定义的Activity
        final String notificationExtras = notificationMessage.notificationExtras;
        Log.e(TAG, "onNotifyMessageOpened---[notificationExtras] " + notificationExtras);
        // A notification opened without extras is not routed, so no screen opens and nothing is
        // marked read.
        if (TextUtils.isEmpty(notificationExtras)) {
            return;
        }
        MessageType messageType = new Gson().fromJson(notificationExtras, MessageType.class);
        JPushMessageHandler.handlePushMessage(context, messageType);
    }

    @Override
    public void onNotifyMessageArrived(final Context context, final NotificationMessage notificationMessage) {
        Log.e(TAG, "onNotifyMessageArrived----[onNotifyMessageArrived] " + notificationMessage);

        final String notificationExtras = notificationMessage.notificationExtras;
        Log.e(TAG, "onNotifyMessageArrived---[notificationExtras] " + notificationExtras);
        if (TextUtils.isEmpty(notificationExtras)) {
            return;
        }
        MessageType messageType = new Gson().fromJson(notificationExtras, MessageType.class);
        // The refresh event goes out for every arrived notification with extras, before the coupon
        // check adds a second event.
        EventBus.getDefault().post(new MessageRefreshEvent());
        if (messageType.getMsgTypeCode()!=null && "coupon".equals(messageType.getMsgTypeCode())) {
            //优惠券信息
            EventBus.getDefault().post(new CouponEvent());
        }
    }

    @Override
    public void onMobileNumberOperatorResult(final Context context, final JPushMessage jPushMessage) {
        // This and the following overrides only delegate to the base class.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

}
