/*
 * Hosts web pages in an X5 WebView with a thin load progress bar and a two-way JSON message bridge
 * to the page. The page posts messages to the JsBridge object, which hands each one to
 * handleMessage on the main thread. Requests go to a registered handler or the default one, and
 * answers are matched to waiting callbacks by id. Outgoing messages pass through dispatch, which
 * holds them in pending until onBridgePageFinished injects the script and sends the queue.
 * onBridgePageStarted must run for each new page so that later messages wait for the new
 * injection.
 */
package com.zalvodex.acuramanager.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.DefaultResponseHandler;
import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import app.util.DensityUtils;

/**
 * X5 web view with a page load progress bar and a JS bridge: the page's
 * window.WebViewJavascriptBridge (injected when a page finishes loading, see MyX5WebViewClient)
 * calls the handlers registered here with registerHandler, and callHandler calls the page's.
 * Messages are {handlerName, data, callbackId} one way and {responseId, responseData} back.
 */
public class MyX5WebView extends WebView {

    /** Receives the page title as the page reports it. */
    public interface WebTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }

    private static final String BRIDGE_NAME = "AcuraJsBridge";
    /**
     * The script returns at once if the bridge already exists. It keeps the page's handlers and
     * callbacks by name and id, sends through the object registered as BRIDGE_NAME, and fires a
     * WebViewJavascriptBridgeReady event so page code can start using it. Page ids start with
     * js_cb_ and native ids with java_cb_, so the ids the two sides make differ.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){window." + BRIDGE_NAME + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(t){var m=JSON.parse(t);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var r=function(){};if(m.callbackId){var c=m.callbackId;r=function(d){send({responseId:c,responseData:d});};}"
            + "var h=handlers[m.handlerName];if(h){h(m.data,r);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * Handlers are keyed by handler name, and callbacks by the id sent with a call; a callback
     * entry stays until the page answers that id.
     */
    private final Map<String, ResponseHandler> handlers = new HashMap<>();
    private final Map<String, ResultCallback> callbacks = new HashMap<>();
    /**
     * Serialized messages that dispatch held back while bridgeReady was false, in send order.
     */
    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResponseHandler defaultHandler = new DefaultResponseHandler();
    private WebTitleCallback titleCallback;
    private ProgressBar progressBar;
    private boolean progressBarVisible = true;
    private boolean bridgeReady;
    private long nextCallbackId;

    public MyX5WebView(Context context) {
        super(context);
        init(context);
    }

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 3)));
        addView(progressBar);
        // The page reaches this object under BRIDGE_NAME; the injected script calls its send
        // method.
        addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100, or when setProgressBarVisible(false) was
                // called.
                progressBar.setVisibility(progressBarVisible && newProgress < 100 ? View.VISIBLE : View.GONE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
    }

    public void setWebTitleCallback(WebTitleCallback callback) {
        this.titleCallback = callback;
    }

    public void setProgressBarVisible(boolean visible) {
        progressBarVisible = visible;
        // This shows the bar at once even after a finished load; the next progress event at 100
        // hides it again.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Answers the page's calls to handler names nobody registered. */
    public void setDefaultHandler(ResponseHandler handler) {
        this.defaultHandler = handler;
    }

    /** Lets the page call handlerName; the handler's callback answers the page. */
    public void registerHandler(String handlerName, ResponseHandler handler) {
        // A null handler is ignored, so a registration cannot be removed this way; registering a
        // name again replaces its handler.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName with data; callback gets the page's answer. */
    public void callHandler(String handlerName, String data, ResultCallback callback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                // Pre-increment makes the first id java_cb_1.
                String callbackId = "java_cb_" + (++nextCallbackId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            dispatch(message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Called by the web client when a new page starts: the bridge must be injected again. */
    void onBridgePageStarted() {
        bridgeReady = false;
    }

    /** Called by the web client when a page finished: injects the bridge and sends what waited. */
    void onBridgePageFinished() {
        // The script is queued before the waiting messages so that their calls find the bridge
        // defined; the copy lets pending be emptied before they are sent.
        evaluateJavascript(BRIDGE_JS, null);
        bridgeReady = true;
        List<String> waiting = new ArrayList<>(pending);
        pending.clear();
        for (String message : waiting) {
            dispatch(message);
        }
    }

    private void dispatch(String message) {
        if (!bridgeReady) {
            pending.add(message);
            return;
        }
        // JSONObject.quote turns the message into a JavaScript string literal, which
        // _handleMessageFromNative parses back with JSON.parse.
        evaluateJavascript("window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message) + ");", null);
    }

    /** A message from the page, on the main thread. */
    void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String responseId = message.optString("responseId", null);
            // A message with a responseId is the page's answer to an earlier callHandler; an
            // unknown or already used id is dropped.
            if (responseId != null) {
                ResultCallback callback = callbacks.remove(responseId);
                if (callback != null) {
                    callback.onCallBack(asText(message.opt("responseData")));
                }
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            // The reply sends the handler's data back under the page's callbackId; when the page
            // sent no callbackId, replying does nothing.
            ResultCallback reply = new ResultCallback() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) {
                        return;
                    }
                    try {
                        JSONObject response = new JSONObject();
                        response.put("responseId", callbackId);
                        response.put("responseData", data);
                        dispatch(response.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // A missing handlerName looks up the empty name. Unregistered names fall back to
            // defaultHandler, and nothing runs if that was set to null.
            ResponseHandler handler = handlers.get(message.optString("handlerName", ""));
            if (handler == null) {
                handler = defaultHandler;
            }
            if (handler != null) {
                handler.handler(asText(message.opt("data")), reply);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent values and JSON null become Java null, while objects and arrays become their JSON
     * text, so data {"a":1} reaches a handler as the string {"a":1}.
     */
    private static String asText(Object value) {
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The object the injected script posts its messages to. */
    public final class JsBridge {
        @JavascriptInterface
        public void send(final String message) {
            // Posting to the main looper keeps handleMessage, and the maps it touches, on the main
            // thread whatever thread the page's call arrives on.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(message);
                }
            });
        }
    }
}
