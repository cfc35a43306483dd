/*
 * Turns a tapped push notification, parsed into a MessageType, into navigation. handlePushMessage
 * either relaunches through SplashActivity or, when a login token exists, calls jump2Message. That
 * method marks the message read on the server, then opens a web page if a link is present, or
 * otherwise picks a screen from msgCategory and msgTypeCode. jump2Main opens MainActivity and
 * posts a MainTabEvent carrying the tab index, and setMsgRead posts a MessageRefreshEvent after a
 * successful server call.
 */
package com.zalvodex.acuramanager.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.actmsg.MessageActivity;
import com.zalvodex.acuramanager.page.actmsg.SecurityDetailActivity;
import com.zalvodex.acuramanager.page.actmsg.TroubleDetailActivity;
import com.zalvodex.acuramanager.page.common.MainActivity;
import com.zalvodex.acuramanager.page.common.SplashActivity;
import com.zalvodex.acuramanager.page.home.HtmlActivity;
import com.zalvodex.acuramanager.page.home.WebAppActivity;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;

import app.api.ApiClient;
import app.api.ServiceManager;
import app.util.ToastUtils;
import app.event.MainTabEvent;
import app.event.MessageRefreshEvent;
import app.net.observer.ErrorSubscriber;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class JPushMessageHandler {

    /**
     * 推送消息点击跳转逻辑处理
     */
    public static void handlePushMessage(final Context context, final MessageType messageType) {

        int appState = AppUtils.getAppStatus(context);
        // When getAppStatus reports 3, only the splash screen is launched and the message itself
        // is not routed or marked read.
        if (appState == 3) { // 跳转启动页

            AppUtils.launchActivity(context, SplashActivity.class.getName());

        } else {
            // Without a stored token, nothing is opened and the message is not marked read.
            if (TextUtils.isEmpty(LoginManager.getInstance().getToken())) { // 没有登录
                return;
            }

            jump2Message(context, messageType);
        }
    }

    /**
     * 跳转到主页
     */
    public static void jump2Main(Context mContext, int position) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK allows starting from a non-activity context such as a receiver; CLEAR_TOP
        // reuses an existing MainActivity instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        // The tab is picked by event after the start request: unknown alarm codes use 1, while
        // maintenance and unknown care codes use 0.
        EventBus.getDefault().post(new MainTabEvent(position));
    }

    /**
     * 处理推送消息点击跳转逻辑
     */
    public static void jump2Message(Context context, MessageType messageType) {
        final String msgCategory = messageType.getMsgCategory();
        final String msgTypeCode = messageType.getMsgTypeCode();
        final String msgId = messageType.getMsgId();

        // The read mark is sent before any navigation, whichever branch follows.
        if (!TextUtils.isEmpty(msgId)) {
            setMsgRead(context, msgId);
        }
        // A link overrides category routing. An h5UrlType of "1" opens it in WebAppActivity with
        // the fixed code; any other value, including null, opens HtmlActivity.
        if (!TextUtils.isEmpty(messageType.getLinkUrl())) {
            if ("1".equals(messageType.getH5UrlType())) {
                WebAppActivity.startWebAppWithLink(context, "HKXG", messageType.getLinkUrl());
            } else {
                HtmlActivity.startPage(context, "", messageType.getLinkUrl());
            }
        } else {
            // Comparisons put the constant first, so null category or code fields fall through
            // without exceptions. A category other than alarm or care opens nothing.
            if ("alarm".equals(msgCategory)) {
                if ("trouble".equals(msgTypeCode)) {
                    // The int given to startTroubleDetail differs by source: 2 here for alarm
                    // troubles, 1 below for 1V1 care messages.
                    TroubleDetailActivity.startTroubleDetail(context, 2, messageType.getMsgId(), true);
                } else if ("crashalarm".equals(msgTypeCode) || "securityalarm".equals(msgTypeCode)) {
                    SecurityDetailActivity.start(context, messageType.getMsgId(), msgTypeCode, true);
                } else {
                    jump2Main(context, 1);
                }
            } else if ("care".equals(msgCategory)) {
                if ("1V1".equals(msgTypeCode)) {
                    TroubleDetailActivity.startTroubleDetail(context, 1, messageType.getMsgId(), true);
                } else if ("Birthday".equals(msgTypeCode)) {
                    MobclickAgent.onEvent(context, "click_msg");
                    Intent intent = new Intent(context, MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("integral".equals(msgTypeCode)) {
                    // Tourist sessions get a toast instead of the web app; the same guard repeats
                    // for integralMall and maintenance_record.
                    if (ResourcesBeans.isTourist) {
                        ToastUtils.show(context, context.getString(R.string.toast_no_tourist));
                    } else {
                        MobclickAgent.onEvent(context, "click_collect_score");
                        WebAppActivity.startWebApp(context, "G");
                    }
                } else if ("integralMall".equals(msgTypeCode)) {
                    if (ResourcesBeans.isTourist) {
                        ToastUtils.show(context, context.getString(R.string.toast_no_tourist));
                    } else {
                        MobclickAgent.onEvent(context, "click_integral_code");
                        WebAppActivity.startWebApp(context, "JFSY");
                    }
                } else if ("maintenance_record".equals(msgTypeCode)) {
                    if (ResourcesBeans.isTourist) {
                        ToastUtils.show(context, context.getString(R.string.toast_no_tourist));
                        return;
                    }
                    // The analytics event and the intent use the application context from
                    // ServiceManager, but the start call goes through the passed context, which is
                    // why NEW_TASK is set.
                    MobclickAgent.onEvent(ServiceManager.appContext, "click_maintenanceResume");
                    Intent intent = new Intent(ServiceManager.appContext, RepairListActivity.class);
                    intent.putExtra("parent", "消息推送");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("maintenance".equals(msgTypeCode)) {
                    // Both maintenance and any unrecognised care code land on tab 0.
                    jump2Main(context, 0);
                } else {
                    jump2Main(context, 0);
                }
            }
        }
    }

    public static void setMsgRead(final Context context, String messageId) {
        // Tourists skip the server call, so no refresh event is posted for them.
        if (ResourcesBeans.isTourist) {
            return;
        }
        // The call is asynchronous; only onCustomNext is overridden, so the refresh event is
        // posted only on that success path.
        ApiClient.getInstance().messageService(context).markMsgRead(messageId).subscribe(new ErrorSubscriber<BaseHeader>(context) {

            @Override
            public void onCustomNext(BaseHeader data) {
                EventBus.getDefault().post(new MessageRefreshEvent());
            }
        });
    }
}
