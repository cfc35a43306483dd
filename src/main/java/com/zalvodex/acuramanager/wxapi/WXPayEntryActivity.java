package com.zalvodex.acuramanager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalvodex.acuraapisdk.pay.PayManager;

/**
 * WeChat opens this screen (by this exact name) to hand back the answer to a pay request; it passes
 * the answer to PayManager and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When PayManager does not handle the intent, the screen closes at once instead of waiting
        // for onResp.
        if (!PayManager.getInstance().handleWechatIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An open screen gets the new intent here, so setIntent keeps getIntent pointing at the
        // newest one.
        setIntent(intent);
        if (!PayManager.getInstance().handleWechatIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode and errStr are handed on unchanged, and the screen finishes after every answer.
        PayManager.getInstance().onWechatPayResult(resp.errCode, resp.errStr);
        finish();
    }
}
