package com.zalvodex.acuramanager.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The JS bridge's Java side: a page's call reaches the registered handler, and its answer goes back. */
@RunWith(RobolectricTestRunner.class)
public class MyX5WebViewTest {

    @Test
    public void pageCallReachesHandlerAndIsAnswered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyX5WebView webView = new MyX5WebView(activity);
        List<String> got = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        webView.registerHandler("pay", (data, callback) -> {
            got.add(data);
            callback.onCallBack("ok");
        });
        webView.setDefaultHandler((data, callback) -> got.add("default:" + data));

        webView.handleMessage("{\"handlerName\":\"pay\",\"data\":{\"subject\":\"x\"},\"callbackId\":\"js_cb_1\"}");
        webView.handleMessage("{\"handlerName\":\"nobody\",\"data\":\"d\"}");
        assertEquals(2, got.size());
        assertEquals("x", new JSONObject(got.get(0)).getString("subject"));
        assertEquals("default:d", got.get(1));

        webView.callHandler("getState", "0", answers::add);
        webView.handleMessage("{\"responseId\":\"java_cb_1\",\"responseData\":\"done\"}");
        assertEquals(1, answers.size());
        assertEquals("done", answers.get(0));
        webView.handleMessage("{\"responseId\":\"java_cb_1\",\"responseData\":\"again\"}");
        assertEquals(1, answers.size());
    }
}
