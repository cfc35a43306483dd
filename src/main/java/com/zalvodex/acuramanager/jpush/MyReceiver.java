/*
 * BroadcastReceiver version of the same push handling, switching on JPush intent action strings
 * instead of SDK callbacks. The JSON under the cn.jpush.android.EXTRA key is parsed once into
 * MessageType. Received notifications then post refresh and coupon events, opened ones go to
 * JPushMessageHandler, and custom messages feed DestinationManager or EvaluationManager as in
 * MyJPushMessageReceiver. Registration and rich-push actions take no action.
 */
package com.zalvodex.acuramanager.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.entity.Destination;

import app.event.CouponEvent;
import app.event.MessageRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 类名称：MyReceiver <br/>
 *
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
         String message = intent.getExtras().getString("cn.jpush.android.EXTRA");
         String sss="-------------MessageType-------------"+message;
         // An empty or absent extra returns before parsing, so every action below, including
         // registration and connection, is handled only when a message string is present.
         if (TextUtils.isEmpty(message)) {
             return;
         }
         System.out.println(message);
         final MessageType msgObject = new Gson().fromJson(message, MessageType.class);
         String xx="-------------MessageType-------------"+msgObject.getMsgTypeCode();
         String yy="-------------MessageType-------------"+msgObject.getMsgCategory();
         // Actions are matched as literal strings; an action not listed here falls through without
         // effect.
         if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
             //设置消息刷新
             EventBus.getDefault().post(new MessageRefreshEvent());
             if (msgObject.getMsgTypeCode()!=null && "coupon".equals(msgObject.getMsgTypeCode())) {
                 //优惠券信息
                 EventBus.getDefault().post(new CouponEvent());
             }

         } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
             //处理对应点击事件
             String sa="-------------ACTION_NOTIFICATION_OPENED-------------"+msgObject.getMsgCategory();
             // Opened notifications follow the same route as the SDK callback: splash relaunch,
             // login check, then jump2Message.
             JPushMessageHandler.handlePushMessage(context, msgObject);
         } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

         } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
             if (msgObject.getMsgType()!=null && "naviInfo".equals(msgObject.getMsgType())) {
                 // As in MyJPushMessageReceiver, the raw JSON is parsed again as a Destination
                 // only for naviInfo messages.
                 Destination destination = new Gson().fromJson(message, Destination.class);
                 if (destination != null) {
                     DestinationManager.getInstance().Notify(destination);
                 }

             } else if (msgObject.getMsgTypeCode()!=null && "comment".equals(msgObject.getMsgTypeCode())) {
                 //发送观察者通知刷新服务评论提醒
                 EvaluationManager.getInstance().Notify();

             }
         } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

         } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
             //连接状态
             intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
         }
	}


	
}
