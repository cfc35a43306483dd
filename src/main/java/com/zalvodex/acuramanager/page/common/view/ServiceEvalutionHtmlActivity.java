/*
 * Hosts a service evaluation web page in the base web page screen and bridges it to native code.
 * initData sets the title, loads the launch URL and registers three JavaScript handlers. One posts
 * ServiceEvaluatedEvent and moves to CouponActivity, one closes the screen, and one returns app
 * and user parameters as JSON. pageLoaded is set by the page-finished and error callbacks. It
 * decides whether the title-bar back button and the back key close the screen or hand control to
 * the page's returnClick handler, whose reply may also post ServiceEvaluatedEvent.
 */
package com.zalvodex.acuramanager.page.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;
import com.zalvodex.acuramanager.page.user.CouponActivity;

import app.util.AppInfo;
import app.util.ToastUtils;
import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import app.dialog.MapChooserDialog;
import app.event.DownloadCompleteEvent;
import app.event.ServiceEvaluatedEvent;
import home.presenter.WebPresenter;
import home.view.WebUrlView;
import app.util.ClickGuard;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceEvalutionHtmlActivity extends BaseWebPageActivity<WebUrlView, WebPresenter> {

    public String title;
    public MapChooserDialog loadingDialog;
    /**
     * True only after a page has finished loading with no later error; webClientReceivedError
     * resets it to false.
     */
    public boolean pageLoaded = false;

    public static void start(Context con, String title, String url) {
        if (!NetworkUtils.isConnected(con)) {
            ToastUtils.show(con, con.getString(R.string.error_connect_check));
            return;
        }
        if (ClickGuard.isFastClick()) return;
        Intent intent = new Intent();
        intent.setClass(con, ServiceEvalutionHtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("linkUrl", url);
        con.startActivity(intent);
    }

    @Override
    public WebPresenter initPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        String linkUrl = getIntent().getStringExtra("linkUrl");

        title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the evaluation string resource.
        if (title == null || "".equals(title)) {
            mTitleBar.setTitleText(getString(R.string.evaluation));
        } else {
            mTitleBar.setTitleText(title);
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl(linkUrl);

        mWebView.registerHandler("seeClick", new ResponseHandler() {
            @Override
            public void handler(String data, ResultCallback callback) {
                // The event is posted before anything else, so subscribers learn of the evaluation
                // even though this screen closes right after opening CouponActivity.
                EventBus.getDefault().post(new ServiceEvaluatedEvent());
                startActivity(new Intent(mActivity,
                        CouponActivity.class));
                finish();
            }
        });

        mWebView.registerHandler("finished", new ResponseHandler() {
            @Override
            public void handler(String data, ResultCallback callback) {
                // finish only schedules the close, so the empty-string reply can still be sent
                // afterwards.
                finish();
                callback.onCallBack("");
            }
        });
        // The parameters are read once here, so getparams always replies with these values even if
        // the token or user changes later while the page is open.
        HashMap params = new HashMap();
        params.put("version", AppInfo.version);
        params.put("appkey", AppInfo.getAppKey());
        params.put("buildnumber", AppInfo.buildNumber + "");
        params.put("devicetype", "android");
        params.put("token", AppInfo.getToken());
        params.put("userid", AppInfo.getUserId());
        params.put("vin", AppInfo.getVin());
        final String paramsJson = JSON.toJSONString(params);
        mWebView.registerHandler("getparams", new ResponseHandler() {
            @Override
            public void handler(String _data, ResultCallback callback) {
                callback.onCallBack(paramsJson);
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Before the page has loaded, a tap is logged as an analytics event and closes the
                // screen; afterwards the page decides through returnClick.
                if (pageLoaded) {
                    handleReturnClick();
                } else {
                    MobclickAgent.onEvent(mActivity, "click_begainEvaluate_backBtn");
                    finish();
                }
            }
        });

        WebSettings settings = mWebView.getSettings();
        // Single-column layout with overview mode fits the page to the screen width. JavaScript
        // must be on for the page to call the registered handlers.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public boolean isDownloadImage() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history first and leaves the screen only when there is no history
        // left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Passing true also removes cached disk files. mWebView is nulled afterwards, so
            // nothing may use it after onDestroy.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCompleteEvent event) {
        // If loadingDialog is null the event is ignored; ThreadMode.MAIN delivers it on the UI
        // thread.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press is intercepted, and only once pageLoaded is
        // true. That press is then consumed here and not passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && pageLoaded) {
            handleReturnClick();
            return true; // 返回true，表示该事件在此已被处理，不会再向下传递了
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void handleReturnClick() {
        // The page replies with JSON holding an integer key. For example {"key":3} posts
        // ServiceEvaluatedEvent, while {"key":1} does nothing here; this method never closes the
        // screen itself.
        mWebView.callHandler("returnClick", "", new ResultCallback() {

            @Override
            public void onCallBack(String data) {
                Map params = (Map) JSON.parse(data);
                if (3 == ((Integer) params.get("key"))) {
                    EventBus.getDefault().post(new ServiceEvaluatedEvent());
                }
            }
        });

    }

    @Override
    public void webClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.webClientReceivedError(view, errorCode, description, failingUrl);
        pageLoaded = false;
    }

    @Override
    public void webClientonPageFinished(WebView view, String url) {
        super.webClientonPageFinished(view, url);
        pageLoaded = true;
    }

    @Override
    public int bindView() {
        return R.layout.activity_webview_service_evaluation;
    }


}
