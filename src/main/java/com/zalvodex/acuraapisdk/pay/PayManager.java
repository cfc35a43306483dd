package com.zalvodex.acuraapisdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hands a decrypted order (the server's rdata) to the chosen pay channel and reports the channel's
 * answer. Pay mode 1: WeChat Pay, orderInfo is the JSON of the app pay parameters (appid,
 * partnerid, prepayid, package, noncestr, timestamp, sign); the answer comes back through
 * wxapi.WXPayEntryActivity. Pay mode 2: Alipay, orderInfo is the signed order string.
 */
public class PayManager {
    private static final int PAY_MODE_WECHAT = 1;
    private static final int PAY_MODE_ALIPAY = 2;
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAILURE = -1;
    private static final int CODE_CANCEL = -2;

    private static PayManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IWXAPI wxApi;
    private PayCallback wxCallback;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void pay(Activity activity, int payMode, String orderInfo, PayCallback callback) {
        // Null or empty orderInfo fails at once, on the caller's thread.
        if (TextUtils.isEmpty(orderInfo)) {
            callback.onFailure(CODE_FAILURE, "订单信息获取失败");
            return;
        }
        // Only modes 1 and 2 are handled; any other mode fails at once.
        switch (payMode) {
            case PAY_MODE_WECHAT:
                payByWechat(activity, orderInfo, callback);
                break;
            case PAY_MODE_ALIPAY:
                payByAlipay(activity, orderInfo, callback);
                break;
            default:
                callback.onFailure(CODE_FAILURE, "不支持的支付方式");
                break;
        }
    }

    private void payByWechat(Activity activity, String orderInfo, PayCallback callback) {
        PayReq req = new PayReq();
        try {
            // Any missing key throws JSONException, so all seven keys must be present.
            JSONObject json = new JSONObject(orderInfo);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException e) {
            callback.onFailure(CODE_FAILURE, "订单信息有误");
            return;
        }
        // The api is built with the order's own appid, so each pay call registers that id.
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), req.appId);
        wxApi.registerApp(req.appId);
        // Stored before sendReq, so the answer, which arrives later through the entry activity,
        // can find it.
        wxCallback = callback;
        // false means WeChat did not start. The pending callback is cleared so any later answer is
        // ignored.
        if (!wxApi.sendReq(req)) {
            wxCallback = null;
            callback.onFailure(CODE_FAILURE, "微信支付启动失败");
        }
    }

    private void payByAlipay(Activity activity, String orderInfo, PayCallback callback) {
        // PayTask blocks until the user leaves the cashier, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Switches back to the main thread for the callback, as PayCallback promises.
            mainHandler.post(() -> {
                String status = result.get("resultStatus");
                String memo = result.get("memo");
                // 9000 means paid and 6001 means cancelled. Every other status is reported as a
                // failure carrying memo.
                if ("9000".equals(status)) {
                    callback.onSuccess(CODE_SUCCESS, memo);
                } else if ("6001".equals(status)) {
                    callback.onFailure(CODE_CANCEL, memo);
                } else {
                    callback.onFailure(CODE_FAILURE, memo);
                }
            });
        }).start();
    }

    /**
     * Called by WXPayEntryActivity with the intent WeChat opened it with; false when it carries no
     * answer to a pay request made here.
     */
    public boolean handleWechatIntent(Intent intent, IWXAPIEventHandler handler) {
        return wxApi != null && wxApi.handleIntent(intent, handler);
    }

    /**
     * WeChat's answer (BaseResp.errCode: 0 paid, -2 cancelled, other failed) to the pending pay call.
     */
    public void onWechatPayResult(int errCode, String errStr) {
        // Taken and cleared first, so one answer fires the callback only once. Later answers find
        // null and return.
        PayCallback callback = wxCallback;
        wxCallback = null;
        if (callback == null) {
            return;
        }
        // WeChat's 0 and -2 equal CODE_SUCCESS and CODE_CANCEL, so those two codes pass straight
        // through.
        if (errCode == CODE_SUCCESS) {
            callback.onSuccess(CODE_SUCCESS, errStr);
        } else if (errCode == CODE_CANCEL) {
            callback.onFailure(CODE_CANCEL, errStr);
        } else {
            callback.onFailure(CODE_FAILURE, errStr);
        }
    }
}
