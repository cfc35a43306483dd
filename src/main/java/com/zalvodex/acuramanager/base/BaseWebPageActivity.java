/*
 * Web page screen built on BaseActivity. initView sets a shared layout with a title bar and an X5
 * WebView, inflates the subclass's layout into a stub, routes WebView callbacks to overridable
 * hooks and registers for EventBus. initData then creates the H5Bridge and registers the handlers
 * the page can call, including one that decides whether back presses go through the page's own
 * routing. Long presses can offer to save an image through a bottom dialog, which is closed when a
 * DownloadCompleteEvent arrives. onDestroy detaches and destroys the WebView, releases sharing and
 * unregisters from EventBus.
 */
package com.zalvodex.acuramanager.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.H5JumpageType;
import com.zalvodex.acuramanager.widget.MyX5WebView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.callback.DefaultResponseHandler;
import com.zalvodex.acuramanager.widget.MyX5WebViewClient;
import app.callback.ResultCallback;
import app.dialog.MapChooserDialog;
import app.event.DownloadCompleteEvent;
import app.util.DensityUtils;
import app.util.H5Bridge;
import app.util.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * H5Page框架基类
 */
public abstract class BaseWebPageActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> {


    /**
     * 关联目标View
     */
    public abstract int bindView();

    @Override
    public abstract T initPresenter();

    /**
     * 返回值，设置TitleBar右侧是否可见
     */
    public boolean titleBarRightVisibility() {
        return false;
    }

    /**
     * 设置TitleBar右侧边文本
     */
    public void setRightRes(int res) {

        // This setter and the title bar toggles below use the field found in initView and call it
        // without a null check, so they must run after initView.
        mTitleBar.setRightRes(res);
    }

    /**
     * 设置TitleBar右侧边文本可见
     */
    public void setIsRightResVisiable(boolean isShow) {

        if (isShow) {

            mTitleBar.rightView.setVisibility(View.VISIBLE);
        } else {

            mTitleBar.rightView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置游客状态
     * 1、左侧闭合按钮隐藏
     * 2、右侧退出按钮消失
     */
    public void setIsTvExitVisiable(boolean isShow) {

        if (isShow) {

            mTitleBar.touristLoginView.setVisibility(View.VISIBLE);
        } else {

            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

    }

    /**
     * TitleBar右侧边文本点击事件注册
     */
    public void setRightClickListener(View.OnClickListener listener) {

        mTitleBar.setRightClickListener(listener);
    }

    /**
     * 是否长按下载图片方式（true是开启长按，false关闭）
     *
     * @return false
     */
    public boolean isDownloadImage() {
        return false;
    }

    /**
     * 是否开启硬件加速（true是开启硬件加速，false关闭）
     *
     * @return false
     */
    public boolean isOpenHardware() {
        return false;
    }

    /**
     * 创建自定义PopWindow
     */
    public MapChooserDialog dialog;

    /**
     * 基类公共TitleBar
     */
    public TitleBar mTitleBar;
    /**
     * 基类公共WebView
     */
    public MyX5WebView mWebView;

    /**
     * H5与App交互控制类
     */
    public H5Bridge webControl;

    /**
     * Set by the goRouter handler. When it is true and the WebView has history, a back press asks
     * the page to navigate through callJumpPage instead of stepping back in WebView history.
     */
    private boolean isAppointPage;
    /**
     * The last URL given to loadUrl; loadHtml leaves it unchanged, and the long-press handler
     * checks it first.
     */
    private String mLinkUrl;

    /**
     * WebPage template
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must contain titleBar, webView and a ViewStub with id content. initCommonView
        // runs before the lookups so the subclass layout is already inflated.
        setContentView(R.layout.activity_webview);

        initCommonView();

        mTitleBar = findView(R.id.titleBar);
        mWebView = findView(R.id.webView);

        mTitleBar.setRightVisibility(titleBarRightVisibility());
        initWebView();
        if (isOpenHardware()) {
            initHardwareAccelerate();
        }

        if (isDownloadImage()) {
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // If the loaded URL itself looks like an image file, that URL is offered for
                    // saving. Otherwise the hit test decides, and only image and image-link hits
                    // open the dialog.
                    if (ImageUtils.isImageFile(mLinkUrl)) {
                        showSaveImage(mLinkUrl);
                    } else {
                        WebView.HitTestResult result = mWebView.getHitTestResult();
                        if (result != null) {
                            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                                String extra = result.getExtra();
                                showSaveImage(extra);
                            }
                        }
                    }
                    // Returning false leaves the long press unconsumed, so the WebView's own
                    // handling still runs.
                    return false;
                }
            });
        }

        // Pairs with the unregister at the end of onDestroy; onEvent needs this registration to
        // close the save dialog.
        EventBus.getDefault().register(this);
    }

    /**
     * 实现view方式布局优化
     */
    private void initCommonView() {
        ViewStub viewStub = (ViewStub) findViewById(R.id.content);
        // The stub is replaced by the layout that bindView returns, so each subclass supplies only
        // its page-specific part.
        viewStub.setLayoutResource(bindView());
        viewStub.inflate();
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // The SDK level is parsed from the string Build.VERSION.SDK. Any exception, such as a
            // parse failure, is swallowed and leaves the flag unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化WebView设置监听事件
     */
    private void initWebView() {
        mWebView.setDefaultHandler(new myHadlerCallBack());

        // 复写MyX5WebViewClient方法
        mWebView.setWebViewClient(new MyX5WebViewClient(mWebView, BaseWebPageActivity.this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Updates the title bar close control from the WebView's back history before the
                // subclass hook runs.
                isShowCloseButton(view);
                webClientonPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                webClientOnPageStarted(view, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The superclass result is discarded; the WebView receives whatever
                // webClientShouldOverrideUrlLoading returns.
                super.shouldOverrideUrlLoading(webView, url);
                return webClientShouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                webClientReceivedError(webView, i, s, s1);
            }
        });

    }

    /**
     * Installed as the WebView's default handler in initWebView. It shows a short toast with the
     * received data only when a callback is supplied, and sends nothing back.
     */
    public class myHadlerCallBack extends DefaultResponseHandler {

        @Override
        public void handler(String data, ResultCallback callback) {
            if (callback != null) {
                Toast.makeText(BaseWebPageActivity.this, "\u81ea\u5b9a\u4e49\u7c7b\u7ee7\u627fDefaultHandler\uff1a" + data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initData() {
        // Created in initData, which BaseActivity calls after initView, so mWebView is already
        // set; onActivityResult and onBackPressed also use this field.
        webControl = new H5Bridge(this, mWebView);
        webControl.registerPay();
        webControl.registerEvaluateClick();
        webControl.registerActionCallBack();
        webControl.registerGetSign();

        //H5页面跳转
        webControl.registerTurnPages();
        webControl.registerPushPage();
        //注册处理特定点击事件
        webControl.registerGoRouter(new ResultCallback() {
            @Override
            public void onCallBack(String s) {
                // jumpType 1 clears isAppointPage and 2 sets it. Any other type leaves it
                // unchanged, and a null parse result sets it.
                H5JumpageType h5JumpageType = new Gson().fromJson(s, H5JumpageType.class);

                if (h5JumpageType != null) {
                    if (1 == h5JumpageType.getJumpType()) {
                        isAppointPage = false;
                    } else if (2 == h5JumpageType.getJumpType()) {
                        isAppointPage = true;
                    }
                } else {
                    isAppointPage = true;
                }

            }
        });
        webControl.registerAction(new ResultCallback() {
            @Override
            public void onCallBack(String s) {

            }
        });
    }

    /**
     * 根据url判断页面是否为H5详情页面
     */
    public void isShowCloseButton(WebView view) {
        if (view != null && mTitleBar != null) {
            // canGoBack is true when the page was reached by navigation inside the WebView, so the
            // left close control is shown; at the root page it is hidden.
            if (view.canGoBack()) {  // 网页内跳转
                mTitleBar.setHtmlLeftVisibility(true);
            } else {  // 每次H5根网页
                mTitleBar.setHtmlLeftVisibility(false);
            }
        }
    }

    public void webClientOnPageStarted(WebView view, String url, Bitmap bitmap) {
    }

    /**
     * 加载页面完成
     */
    public void webClientonPageFinished(WebView view, String url) {
    }

    /**
     * 权限错误
     */
    public void webClientReceivedError(WebView webView, int i, String s, String s1) {
    }

    public boolean webClientShouldOverrideUrlLoading(WebView webView, String url) {

        // The default true is returned as the override decision for every URL; subclasses override
        // this to decide per URL.
        return true;
    }

    /**
     * Url获取方式
     * http://*************
     * file:/android_asset/resources/
     * <p>
     * HTML获取方式
     * <HTML>...</HTML>
     */
    public void loadUrl(String url) {
        // Recorded so the long-press handler can tell when the loaded URL is itself an image.
        this.mLinkUrl = url;
        mWebView.loadUrl(url);
    }

    /**
     * 加载指定H5页面内容
     */
    public void loadHtml(String htmlPage) {
        // Loaded with a null base URL and history URL, MIME type text/html and UTF-8 encoding.
        mWebView.loadDataWithBaseURL(null, htmlPage,
                "text/html", "utf-8", null);
    }


    /**
     * H5或第三方交互
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the bridge after the superclass, so this relies on initData
        // having created webControl.
        webControl.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                // The WebView is detached from its parent and its children are cleared before
                // destroy(), then the field is nulled. Any Throwable is logged, and
                // super.onDestroy still runs through finally.
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                mWebView.removeAllViews();
                // destroy()方法清理不掉,在这里强制一下
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
        //销毁友盟分享
        UMShareAPI.get(this).release();

        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadCompleteEvent event) {
        // Closes the save dialog once a download finishes; the dialog may never have been created.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * 执行返回操作
     * 1.H5由Webview直接执行
     * 2.本地只能由webControl调用
     */
    @Override
    public void onBackPressed() {
        // With WebView history, back either asks the page to route through callJumpPage, clearing
        // isAppointPage when the page answers, or steps back in history. Without history the
        // activity finishes.
        if (mWebView.canGoBack()) {
            if (isAppointPage) {
                webControl.callJumpPage(new ResultCallback() {
                    @Override
                    public void onCallBack(String s) {
                        isAppointPage = false;
                    }
                });
            } else {
                mWebView.goBack(); // goBack()表示返回webView的上一页面
            }
            return;
        }
        finish();
        super.onBackPressed();
    }


    /**
     * 保存图片
     */
    private void showSaveImage(final String imgurl) {
        // A new dialog is built on each call and kept in the field so onEvent can cancel it when
        // the download completes.
        dialog = new MapChooserDialog(mActivity);
        dialog.setContentView(R.layout.include_pop_picture_layout);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        dialog.cancel();
                        break;
                    case R.id.btn_save:
                        dialog.dismiss();
                        // The dialog is dismissed before the download starts, so the later
                        // DownloadCompleteEvent finds it already closed.
                        ImageUtils.downloadImage(mActivity, imgurl);
                        break;
                }
            }
        };
        dialog.findViewById(R.id.btn_save).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        dialog.show();
        // Size and gravity are set after show(), giving a full-width panel 92dp tall at the bottom
        // of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 92.0F));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 设置TittleBar名称
     */
    public void setTitleText(String title) {
        // Unlike the other title bar setters, this one is null-checked, so it is safe to call
        // before initView.
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
    }

}
