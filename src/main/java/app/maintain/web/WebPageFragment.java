/*
 * Shows one of several web pages in an X5 WebView, chosen by a type code passed through
 * newInstance. initData maps the code to a title and to whether location is needed, then loadData
 * either gets permission and a position first or asks WebPresenter for the page URL at once.
 * showUrl, the WebUrlView callback, loads a URL or offers a retry dialog. Page titles can replace
 * the bar title for some types, non-web links go to other apps, and page script can start a QR
 * scan; on destroy some types post an IntegralEvent.
 */
package app.maintain.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseWebPageFragment;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import app.util.ToastUtils;
import app.util.LocationHelper;
import map.marker.LocationListener;
import app.callback.ResultCallback;
import app.dialog.LoadingManager;
import app.dialog.MessageDialog;
import app.event.IntegralEvent;
import home.presenter.WebPresenter;
import home.view.WebUrlView;
import app.util.LogUtils;
import app.util.PermissionManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPageFragment extends BaseWebPageFragment<WebUrlView, WebPresenter> implements WebUrlView {
    /**
     * The code is stored under the "type" argument key, which initData reads back.
     */
    public static WebPageFragment newInstance(String type) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Type code, bar title, and a direct URL that loadData uses only for the "HKXG" type.
     */
    public String type;
    public String title;
    public String url;
    public boolean needLocation = false;  // 是否需要定位

    @Override
    public int bindView() {
        return R.layout.fragment_web_page_layout;
    }

    @Override
    public void showUrl(String url) {
        // An empty or null URL opens a non-cancelable dialog: the retry button reruns loadData, so
        // location types ask for a position again, and the exit button only closes the dialog.
        if (TextUtils.isEmpty(url)) {
            MessageDialog dialog = new MessageDialog(mContext);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText("");
            dialog.setMessage(title + "加载失败");
            dialog.setNegativeButton("重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing key both fall back to "G"; an unlisted code, including
        // "HKXG", reaches default and keeps an empty title and needLocation false.
        type = args != null ? args.getString("type", "G") : "G";
        title = "";

        // Codes "A", "D", "F" and "JFSY" set needLocation, so their URL is requested only after a
        // location attempt.
        switch (type) {
            case "A":
                title = "找代驾";
                needLocation = true;
                break;
            case "B":
                title = "违章查询";
                break;
            case "C":
                title = "餐厅介绍";
                break;
            case "D":
                title = "附近停车";
                needLocation = true;
                break;
            case "E":
                title = "音乐";
                break;
            case "F":
                title = "在线道路救援";
                needLocation = true;
                break;
            case "G":
                title = "ACURA赚积分";
                break;
            case "JFMX":
                title = "积分明细";
                break;
            case "JFSY":
                title = "ACURA积分商城";
                needLocation = true;
                break;
            default:
                break;
        }

        setTitleText(title);

        loadData();
    }

    @Override
    public void initViewFragment() {
        ServiceWorkerController swController = ServiceWorkerController.getInstance(mContext);
        // Service worker content and file access are set only when the controller exists.
        if (swController != null) {
            ServiceWorkerWebSettings webSettings = swController.getServiceWorkerWebSettings();
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
        }

        WebSettings webSettings = mWebView.getSettings();
        //自适应屏幕
        webSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置屏幕适应
        webSettings.setLoadWithOverviewMode(true);
        // 支持JS
        webSettings.setJavaScriptEnabled(true);

        // 供网页调用的原生接口
        mWebView.addJavascriptInterface(this, "acuraNative");

        // The right-side button calls webControl.callGoMyOrder; the callback ignores the returned
        // result.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webControl.callGoMyOrder(new ResultCallback() {
                    @Override
                    public void onCallBack(String result) {
                    }
                });
            }
        });

        // 根据网页标题更新标题栏
        mWebView.setWebTitleCallback(new MyX5WebView.WebTitleCallback() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                // Only "JFMX", "G", "JFSY" and "HKXG" react to page titles; every other type keeps
                // the title from initData, and an empty page title never replaces the bar title.
                switch (type) {
                    case "JFMX":
                    case "G":
                        if (!TextUtils.isEmpty(webTitle))
                            setTitleText(webTitle);
                        break;
                    case "JFSY":
                        if (!TextUtils.isEmpty(webTitle))
                            setTitleText(webTitle);

                        // The right icon appears only while the page title equals the title
                        // initData assigns to "JFSY", and is hidden on any other page.
                        if (webTitle.equals("ACURA积分商城")) {
                            setRightRes(R.drawable.integral_mall4);
                            setIsRightResVisiable(true);
                        } else {
                            setIsRightResVisiable(false);
                        }
                        break;
                    case "HKXG":
                        // The first page title received is kept in the title field, which the
                        // failure dialog in showUrl later uses.
                        if (TextUtils.isEmpty(title)) {
                            title = webTitle;
                        }
                        if (!TextUtils.isEmpty(webTitle))
                            setTitleText(webTitle);
                        break;
                }
            }
        });
    }

    /**
     * 检测完整的url  若是该意图无对应的处理activity，程序就会崩溃，所以添加该验证
     */
    public final boolean canResolveIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities accepting CATEGORY_DEFAULT, which is what
        // startActivity resolves an implicit intent against.
        List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public WebPresenter initPresenter() {
        return new WebPresenter(mContext);
    }

    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        Pattern pattern = Pattern.compile("^(https|http|ws|ftp)");
        Matcher matcher = pattern.matcher(url);
        boolean findResult = matcher.find();
        if (findResult) {
            return false;
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            if (canResolveIntent(intent)) {
                startActivity(intent);
            }
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Types "JFSY", "G" and "HKXG" post an IntegralEvent on the default EventBus when the page
        // closes, before the base class runs its own teardown.
        if ("JFSY".equals(type) || "G".equals(type) || "HKXG".equals(type)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralEvent());
        }
        // 销毁webView
        super.onDestroy();
        // Cache and history are cleared after super.onDestroy, and the field is nulled afterwards.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionManager is what delivers the result to the callback set in
        // requestLocation or startScan.
        PermissionManager.getInstance().onPermissionResult(requestCode, permissions, grantResults);
    }

    public final void requestLocation() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        // The callback is set on the shared PermissionManager before the request with code 1. A
        // denied permission, a null location and a location error each still ask the presenter for
        // the URL, passing "0" for longitude and latitude.
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                LocationHelper.startLocation(mContext, new LocationListener() {
                    @Override
                    public void onLocation(AMapLocation mapLocation) {
                        if (mapLocation != null) {
                            // Longitude goes before latitude, both as decimal strings.
                            mPresenter.loadPageUrl(type, String.valueOf(mapLocation.getLongitude()),
                                    String.valueOf(mapLocation.getLatitude()));
                        } else {
                            ToastUtils.show(mContext, getString(R.string.location_fail_tip));
                            mPresenter.loadPageUrl(type, "0", "0");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        ToastUtils.show(mContext, getString(R.string.location_fail_tip));
                        mPresenter.loadPageUrl(type, "0", "0");
                    }
                });
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                ToastUtils.show(mContext, mContext.getString(R.string.location_permission));
                mPresenter.loadPageUrl(type, "0", "0");
            }
        });
        permissionManager.requestWithCallback(mContext, PermissionManager.locationPermissions, 1);
    }

    public final void loadData() {
        // Location types leave the URL request to requestLocation; "HKXG" loads the url field
        // directly and does nothing while it is null; every other type requests its URL with zero
        // coordinates, and "G" reports the visit first.
        if (needLocation) {
            requestLocation();
        } else {
            if ("HKXG".equals(type)) {
                // 直接加载
                if (url != null) {
                    mPresenter.reportVisit();
                    mWebView.loadUrl(url);
                }
            } else {
                // 需要获取链接再加载
                if ("G".equals(type)) {
                    mPresenter.reportVisit();
                }
                mPresenter.loadPageUrl(type, "0", "0");
            }
        }
    }

    public final void startScan(Activity activity) {
        // Any loading dialog is closed first; the camera request uses code 101 and, once granted,
        // opens CaptureActivity for a result with request code 1.
        LoadingManager.getInstance().dismissLoading();
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent codeIntent = new Intent(activity, CaptureActivity.class);
                activity.startActivityForResult(codeIntent, 1);
            }
        });
        permissionManager.requestWithCallback(activity, PermissionManager.cameraPermissions, 101);
    }

    @JavascriptInterface
    public void scanCode() {
        startScan(mContext);
    }
}
