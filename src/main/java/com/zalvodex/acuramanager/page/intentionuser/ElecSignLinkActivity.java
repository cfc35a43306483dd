/*
 * Shows an electronic signature, contract or receipt page in the base activity's web view. Two
 * static starters put either a url, or a deposit order number with a type, into the intent.
 * initView reads those extras. initData then either hands the order number to ContractPresenter
 * (type 1 signature, type 2 contract) or passes the url straight to showContractUrl, which sets
 * the title from receiptType and loads the page. A "returnClick" bridge handler lets the page post
 * RefreshEvent2 and close. While paused, the activity holds transient audio focus; it releases it
 * on resume or destroy.
 */
package com.zalvodex.acuramanager.page.intentionuser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import app.event.RefreshEvent2;
import app.order.contract.presenter.ContractPresenter;
import app.order.contract.view.ContractView;
import app.util.ClickGuard;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/*
* 电子收据
* */

public class ElecSignLinkActivity extends BaseWebPageActivity<ContractView, ContractPresenter> implements ContractView {

    /**
     * Null when started through startWithUrl; initData uses that null to choose the direct-url
     * path.
     */
    public String depositOrderNo;
    /**
     * Is 0 when the intent has no "type" extra, as with startWithUrl, which gives the default
     * title in showContractUrl and skips the refresh post in onDestroy.
     */
    public int receiptType; //跳转类型： 1-电子签章   2-电子合同
    public String receiptUrl;
    /**
     * Non-null only between onPause and the next onResume or onDestroy, which marks that focus is
     * currently requested.
     */
    public AudioManager audioManager;
    /**
     * Kept so that abandonAudioFocus receives the same listener instance that requestAudioFocus
     * was given.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Both checks return without starting anything. The network check comes first, so a tap while
     * offline shows the toast even if it is also a fast repeat.
     */
    public static void startWithUrl(Context context, String url) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.app_api_toast_no_network));
            return;
        }
        if (ClickGuard.isFastClick())
            return;

        Intent intent = new Intent();
        intent.setClass(context, ElecSignLinkActivity.class);
        // Read back in initView into receiptUrl.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * A type of 1 loads the signature url and 2 the contract; with any other type and a deposit
     * number, initData makes no load request.
     */
    public static void startWithDepositOrder(Context context, String despositOrderNo,int type) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.app_api_toast_no_network));
            return;
        }
        if (ClickGuard.isFastClick())
            return;
        Intent intent = new Intent();
        intent.setClass(context, ElecSignLinkActivity.class);
        // The key spelling must match the getStringExtra call in initView, or depositOrderNo stays
        // null and the direct-url path runs.
        intent.putExtra("despositOrderNo", despositOrderNo);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public ContractPresenter initPresenter() {
        return new ContractPresenter(this);
    }

    @Override
    public void showContractUrl(String url) {
        // For example, a start from startWithUrl leaves receiptType at 0 and falls to the default
        // receipt title.
        switch (receiptType) {
            case 1:
                mTitleBar.setTitleText("电子签章");
                break;
            case 2:
                mTitleBar.setTitleText("电子合同");
                break;
            default:
                mTitleBar.setTitleText("电子收据");
                break;
        }
        // 背景设为透明
		mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.loadUrl(url);
    }

    @Override
    public void initData() {
        super.initData();
        // A deposit number selects the presenter path; otherwise receiptUrl is shown directly.
        if (depositOrderNo!=null){
            switch (receiptType){
                case 1:
                    mPresenter.loadSignUrl(depositOrderNo);
                    break;
                case 2:
                    mPresenter.loadContract(this,depositOrderNo);
                    break;
            }
        }else {
            showContractUrl(receiptUrl);
        }

        // The page calls this handler by name. It ignores the data, never answers the callback,
        // posts RefreshEvent2 so subscribers such as IntentionOrderActivity reload, and closes the
        // screen.
        mWebView.registerHandler("returnClick", new ResponseHandler() {
            @Override
            public void handler(String data, ResultCallback callback) {
                EventBus.getDefault().post(new RefreshEvent2());
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // These fields must be filled before initData reads them.
        depositOrderNo = getIntent().getStringExtra("despositOrderNo");
        receiptUrl=getIntent().getStringExtra("url");
        receiptType = getIntent().getIntExtra("type",0);
        //单列布局，按概览模式加载
        WebSettings settings = mWebView.getSettings();
        // Single-column layout with overview mode fits the page to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

    }

    @Override
    public void onBackPressed() {
        // Back walks the web view's history before leaving the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager!=null){
            audioManager.abandonAudioFocus(focusListener);
            audioManager=null;
        }
        // Leaving a signature page always posts a refresh, even when the page's returnClick was
        // never called.
        if (receiptType ==1){
            EventBus.getDefault().post(new RefreshEvent2());
        }
        if(mWebView != null){
            // Drops the cached pages and history before the reference is cleared.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
    }

    @Override
    public int bindView() {
        return R.layout.activity_web_page;
    }

    /*
    *  暂停时申请临时音频焦点，恢复时释放
    * */
    @Override
    public void onPause() {

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requests transient focus on the music stream with a listener that ignores focus changes.
        audioManager.requestAudioFocus(
                focusListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                    }

                }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Releases the focus requested in onPause.
        if (audioManager!=null){
            audioManager.abandonAudioFocus(focusListener);
            audioManager=null;
        }
        super.onResume();
    }
}
