/*
 * Hosts a web page inside an X5 web view and picks what to load from a "type" extra and an
 * optional "linkUrl" extra, both set by the static starters. initData reads the logged-in user's
 * type and the extras, sets a title and a location flag for each known type, then calls
 * loadContent. loadContent does one of three things: it loads the link directly, it asks the
 * presenter for a page URL, or it first gets location permission and a location fix so the
 * presenter receives coordinates. The presenter answers through showUrl, which either loads the
 * URL or shows a retry dialog. Pages can start the QR scanner through the "acuraNative" bridge,
 * and links that are not web links are handed to other apps.
 */
package com.zalvodex.acuramanager.page.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.amap.api.location.AMapLocation;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import app.util.ToastUtils;
import app.event.CloseEvent;
import app.event.IntegralEvent;
import app.callback.ResultCallback;
import app.dialog.LoadingManager;
import app.dialog.MessageDialog;
import app.util.LogUtils;
import app.util.PermissionManager;
import home.presenter.WebPresenter;
import home.view.WebUrlView;
import app.util.LocationHelper;
import map.marker.LocationListener;
import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields below are filled in initData and read again by later callbacks, so they hold the
 * values from the intent that started this screen.
 */
public class WebAppActivity extends BaseWebPageActivity<WebUrlView, WebPresenter> implements WebUrlView {
    /**
     * Starts empty in initData; for type HKXG it can take the page's own title, and showUrl's
     * error dialog shows it as the message.
     */
    public String title, type, linkUrl;
    /**
     * Set true for types A, D, F and JFSY, which makes loadContent get a location before it asks
     * for the page URL.
     */
    public boolean needLocation = false;// 是否需要定位
    /**
     * Taken from the logged-in user; stays 0 when nobody is logged in.
     */
    public int userType;
    /**
     * When true, onDestroy posts a CloseEvent on the default EventBus.
     */
    public boolean isHkDialog;

    @Override
    public int bindView() {
        return R.layout.activity_x5_web;
    }


    /**
     * Each starter checks connectivity first and only shows a toast when offline.
     * FLAG_ACTIVITY_NEW_TASK lets these starters be called with a context that is not an Activity.
     */
    public static void startWebApp(Context context, String type) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.ww_img_btn_upload));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * With an empty type, loadContent loads this linkUrl directly instead of asking the presenter.
     */
    public static void startWebAppWithLink(Context context, String type, String linkUrl) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.ww_img_btn_upload));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }


    /**
     * 父界面
     */
    public static void startWebAppWithParent(Context context, String type, String linkUrl, String parent) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.ww_img_btn_upload));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("parent", parent);
        context.startActivity(intent);
    }

    /**
     * 父界面,finish标志
     */
    public static void startHkDialog(Context context, String type, String linkUrl, String parent, boolean isHkDialog) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.ww_img_btn_upload));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("parent", parent);
        // initData reads this extra with a default of false when it is absent.
        intent.putExtra("isHkDialog", isHkDialog);
        context.startActivity(intent);
    }

    /**
     * True when at least one installed activity answers the intent as a default action, so
     * startActivity will not throw ActivityNotFoundException.
     */
    public final boolean canHandleIntent(Intent intent) {
        int size = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        return size > 0;
    }

    /**
     * Dismisses any loading indicator, then requests camera permission with request code 101. The
     * QR capture screen opens for a result, with request code 1, only after the permission is
     * granted.
     */
    public final void startScanCode(final Activity activity) {
        LoadingManager.getInstance().dismissLoading();
        PermissionManager myPermissionManager = PermissionManager.getInstance();
        myPermissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent intent = new Intent(activity, CaptureActivity.class);
                activity.startActivityForResult(intent, 1);
            }
        });
        myPermissionManager.requestWithCallback(activity, PermissionManager.cameraPermissions, 101);
    }

    /**
     * Requests location permission with request code 1. Each handled outcome ends in one
     * loadPageUrl call: with longitude and latitude after a fix, or with "0","0" after a null
     * location, a location error or a denial, each of which also shows a toast.
     */
    public final void requestLocationThenLoad() {
        PermissionManager myPermissionManager = PermissionManager.getInstance();
        myPermissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                //统一获取位置信息
                LocationHelper.startLocation(mActivity, new LocationListener() {
                    @Override
                    public void onLocation(AMapLocation aMapLocation) {
                        if (aMapLocation != null) {
                            // Coordinates are sent as strings with longitude first; a fix at
                            // 121.47, 31.23 becomes loadPageUrl(type, "121.47", "31.23").
                            mPresenter.loadPageUrl(type, String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
                        } else {
                            ToastUtils.showToast(mActivity, WebAppActivity.this.getString(R.string.location_error));
                            mPresenter.loadPageUrl(type, "0", "0");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        ToastUtils.showToast(mActivity, WebAppActivity.this.getString(R.string.location_error));
                        mPresenter.loadPageUrl(type, "0", "0");
                    }
                });
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.access_location_failed));
                mPresenter.loadPageUrl(type, "0", "0");
            }
        });
        // The result comes back through onRequestPermissionsResult, which passes it on to
        // PermissionManager.
        myPermissionManager.requestWithCallback(mActivity, PermissionManager.locationPermissions, 1);
    }

    /**
     * Called from initData and again from the retry button of showUrl's error dialog, so a retry
     * repeats the whole path, including the location step.
     */
    public final void loadContent() {
        if (needLocation) {
            requestLocationThenLoad();
        } else {
            // An empty type means a plain link page: the visit is reported and linkUrl is loaded
            // at once. A null linkUrl leaves the web view blank.
            if ("".equals(type)) {
                // 直接展示链接页面
                if (linkUrl != null) {
                    mPresenter.reportVisit();
                    mWebView.loadUrl(linkUrl);
                }
            } else {
                // 非链接类型时进行上传浏览次数
                if ("".equals(type) && userType != 2) {
                    mPresenter.reportVisit();
                }
                // Any other type asks the presenter for the page URL without coordinates; the
                // answer arrives in showUrl.
                mPresenter.loadPageUrl(type, "0", "0");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager needs the raw result to run the callback set by startScanCode or
        // requestLocationThenLoad.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public String subName() {
        return title;
    }

    @Override
    public void initData() {
        super.initData();
        Userinfo userInfo = LoginManager.getInstance().getUserinfo();
        if (userInfo != null) {
            userType = userInfo.getUsertype();
        }

        type = getIntent().getStringExtra("type");
        linkUrl = getIntent().getStringExtra("linkUrl");
        isHkDialog = getIntent().getBooleanExtra("isHkDialog", false);

        title = "";
        // A switch on a String needs a non-null type, so every launch must put the "type" extra.
        // Types not listed keep the empty title and leave needLocation false.
        switch (type) {
            case "A":
                title = "";
                needLocation = true;
                break;
            case "B":
                title = "";
                break;
            case "C":
                title = "";
                break;
            case "D":
                title = "";
                needLocation = true;
                break;
            case "E":
                title = "";
                break;
            case "F":
                title = "\u5728\u7ebf\u9053\u8def\u6551\u63f4";
                needLocation = true;
                break;
            case "G":
                title = "";
                break;
            case "JFMX":
                title = "";
                break;
            case "JFSY":
                title = "";
                needLocation = true;
                break;
            case "link_service_introduce":
                title = "";
                break;
        }
        setTitleText(title);
        // Runs last because it reads the type, linkUrl, userType and needLocation values set
        // above.
        loadContent();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 允许 ServiceWorker 访问文件和内容
        ServiceWorkerController swController = ServiceWorkerController.getInstance(WebAppActivity.this);
        if (swController != null) {
            ServiceWorkerWebSettings serviceWorkerWebSettings = swController.getServiceWorkerWebSettings();
            serviceWorkerWebSettings.setAllowContentAccess(true);
            serviceWorkerWebSettings.setAllowFileAccess(true);
        }
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //与js交互
        mWebSettings.setJavaScriptEnabled(true);
        //自适应屏
        mWebSettings.setLoadWithOverviewMode(true);
        // Exposes this activity to page JavaScript as acuraNative; only methods annotated with
        // @JavascriptInterface, such as scanCode, can be called from the page.
        mWebView.addJavascriptInterface(this, "acuraNative");

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply passed to the callback is ignored.
                webControl.callGoMyOrder(new ResultCallback() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });

        mWebView.setWebTitleCallback(new MyX5WebView.WebTitleCallback() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Page titles update the title bar only for types HKXG, JFSY, G and JFMX, and only
                // when the title is not empty; every other type keeps the title set in initData.
                switch (type) {
                    case "HKXG":
                        // For HKXG, the received title is also stored in the field while the field
                        // is still empty, which gives showUrl's error dialog a message.
                        if (TextUtils.isEmpty(WebAppActivity.this.title)) {
                            WebAppActivity.this.title = title;
                        }
                        if (!TextUtils.isEmpty(title)) {
                            setTitleText(title);
                        }
                        break;
                    case "JFSY":
                        if (!TextUtils.isEmpty(title)) {
                            setTitleText(title);
                        }
                        // For JFSY, the detail icon on the right shows only when the page title is
                        // empty, and it is hidden for any other title.
                        if (title.equals("")) {
                            setRightRes(R.drawable.ic_detail);
                            setIsRightResVisiable(true);
                        } else {
                            setIsRightResVisiable(false);
                        }
                        break;
                    case "G":
                    case "JFMX":
                        if (!TextUtils.isEmpty(title)) {
                            setTitleText(title);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @JavascriptInterface
    public void scanCode() {
        // Can be called from the page as acuraNative.scanCode(); it runs the camera permission
        // request and the scanner from this activity.
        startScanCode(this);
    }

    @Override
    public void isShowCloseButton(WebView webview) {
        if (webview != null && mTitleBar != null) {
            mTitleBar.setHtmlLeftVisibility(true);
        }
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        Pattern pattern = Pattern.compile("^(https|http|ws|ftp)");
        Matcher matcher = pattern.matcher(url);
        if (!matcher.find()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (canHandleIntent(intent)) {
                startActivity(intent);
            }
            // Returns true even when no app can open the link, so the web view never tries to load
            // it itself.
            return true;
        }
        // Returning false lets the web view load web URLs as usual.
        return false;
    }

    @Override
    public WebPresenter initPresenter() {
        // The presenter gets this activity as its WebUrlView and reports back through showUrl.
        return new WebPresenter(WebAppActivity.this);
    }

    @Override
    public void showUrl(String weburl) {
        // A null or empty URL opens a modal dialog that neither the back key nor a touch outside
        // can close. One button retries loadContent, and the other closes the page.
        if (TextUtils.isEmpty(weburl)) {
            // 错误提示
            final MessageDialog dialog = new MessageDialog(mActivity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText("");
            dialog.setMessage(title + "");
            dialog.setNegativeButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadContent();
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("",new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            mWebView.loadUrl(weburl);
        }
    }

    @Override
    public void onDestroy() {
        // Events are posted before super.onDestroy: an empty type posts an IntegralEvent, and
        // isHkDialog posts a CloseEvent.
        if ("".equals(type)) {
            EventBus.getDefault().post(new IntegralEvent());
        }

        if (isHkDialog) {
            EventBus.getDefault().post(new CloseEvent());
        }
        super.onDestroy();
        if (mWebView != null) {
            // Passing true also clears cached disk files; the history is then cleared and the
            // reference dropped after the base teardown.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
    }
}
