/*
 * Loads a page whose address comes from the presenter into a WebView and serves the page's
 * file-upload requests with the camera, the video recorder or the image gallery. initData asks the
 * presenter for the path using pageType, which initView reads from the intent, and showAuthPath
 * either loads it or offers a retry dialog. When the page opens a file chooser, onShowFileChooser
 * stores the WebView's callback and launches a capture or pick flow behind a runtime permission
 * request. onActivityResult turns request codes 3001, 3002 and 3003 into a file URI for that
 * callback, or hands back null through resetFilePathCallback so the page is not left waiting.
 */
package com.zalvodex.acuramanager.page.auth;

import com.zalvodex.acuramanager.R;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.ServiceWorkerWebSettings;
import com.tencent.smtt.sdk.ServiceWorkerController;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zalvodex.acuramanager.base.BaseWebPageActivity;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionHelper;
import permission.request.PermissionRequest;
import app.util.ToastUtils;
import app.event.GoBackEvent;
import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import app.auth.move.view.AuthPathView;
import app.auth.presenter.AuthMovePresenter;
import app.util.LogUtils;
import app.dialog.MessageDialog;
import app.dialog.PhotoPickDialog;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class WebAuthActivity extends BaseWebPageActivity<AuthPathView, AuthMovePresenter> implements AuthPathView {

    /**
     * Pending chooser callback from the WebView; holds at most one request, is overwritten by a
     * newer chooser and is set to null once a value has been delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public int pageType;
    /**
     * Target file and URI for the camera photo, set just before the capture intent starts and read
     * back when request 3001 returns.
     */
    public String imagePath;
    public Uri imageUri;
    /**
     * Target file and URI for the recorded video, set just before the recorder starts and read
     * back when request 3003 returns.
     */
    public String videoPath;
    public Uri videoUri;
    public String selectedFilePath;
    public String[] acceptTypes;

    /**
     * Shows a network error toast and opens nothing when there is no connection; the new-task flag
     * allows callers that are not activities to start this screen.
     */
    public static void start(Context context, int pageType) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.net_work_error));
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, WebAuthActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    public AuthMovePresenter initPresenter() {
        return new AuthMovePresenter(this);
    }

    @Override
    public int bindView() {
        return R.layout.common_web_layout;
    }

    @Override
    public boolean isUpAnayticsData() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Uses pageType, which initView reads from the intent extra "type" (0 when the extra is
        // missing).
        mPresenter.requestAuthPath(pageType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        pageType = getIntent().getIntExtra("type", 0);
        // getInstance can return null, in which case the service worker settings are left
        // unchanged.
        ServiceWorkerController swController = ServiceWorkerController.getInstance(this);
        if (swController != null) {
            ServiceWorkerWebSettings swSettings = swController.getServiceWorkerWebSettings();
            swSettings.setAllowContentAccess(true);
            swSettings.setAllowFileAccess(true);
        }
        WebSettings websetting = mWebView.getSettings();
        websetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websetting.setJavaScriptEnabled(true);
        websetting.setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //js交互
        mWebView.addJavascriptInterface(this, "acuraNative");
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right button asks the page, through webControl, to go to its
                // order view; the data passed back is ignored.
                webControl.callGoMyOrder(new ResultCallback() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
        mWebView.registerHandler("goBack", new ResponseHandler() {
            @Override
            public void handler(String data, ResultCallback responseCallback) {
                // Posts GoBackEvent before finishing so subscribers on the default bus learn that
                // the page closed this screen.
                EventBus.getDefault().post(new GoBackEvent());
                finish();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            }

            // For Android  >= 5.0
            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback2, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback = filePathCallback2;
                acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null) {
                    if (acceptTypes.length == 1 && TextUtils.equals("image/*", acceptTypes[0])) {
                        startImageCapture(3001);
                    } else if (acceptTypes.length == 1 && TextUtils.equals("video/*", acceptTypes[0])) {
                        startVideoCapture();
                    } else {
                        startImagePick(3002);
                    }
                }
                // Returning true tells the WebView that the chooser is handled here, so the stored
                // callback must later receive either a URI array or null.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                setTitleText(s);
            }
        });
    }


    @Override
    public void isShowCloseButton(WebView view) {
        // The HTML close button is shown only when both the WebView and the title bar exist.
        if (view != null && mTitleBar != null) {
            mTitleBar.setHtmlLeftVisibility(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3001:
                // An empty imagePath means no capture was prepared, so the page gets null instead
                // of a file.
                if (TextUtils.isEmpty(imagePath)) {
                    resetFilePathCallback();
                    return;
                }
                File imageFile = new File(imagePath);
                // The photo is delivered only when the camera actually wrote the file; a cancelled
                // capture leaves no file and resets the callback. The page receives a file URI
                // built from the path, not the imageUri handed to the camera.
                if (imageFile.exists() && imageUri != null) {
                    selectedFilePath = imagePath;
                    imageFile = new File(selectedFilePath);
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(imageFile)});
                        filePathCallback = null;
                    }
                } else {
                    resetFilePathCallback();
                }
                break;
            case 3002:
                // A gallery result without data, for example when the user backs out, cancels the
                // chooser.
                if (data == null || data.getData() == null) {
                    resetFilePathCallback();
                    return;
                }
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    // The path is read from the media store's DATA column; idx is -1 when the
                    // provider has no such column, and then the path becomes null and the chooser
                    // is cancelled.
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // 获取图片路径
                    selectedFilePath = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
                    cursor.close();
                } else {
                    selectedFilePath = uri.getPath();
                }
                if (selectedFilePath == null) {
                    resetFilePathCallback();
                    return;
                }
                imageFile = new File(selectedFilePath);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(imageFile)});
                    filePathCallback = null;

                }
                break;
            case 3003:
                // Same checks as the photo case: no prepared path, or no file on disk after
                // recording, sends null to the page.
                if (TextUtils.isEmpty(videoPath)) {
                    resetFilePathCallback();
                    return;
                }
                File videoFile = new File(videoPath);
                if (videoFile.exists() && videoUri != null) {
                    selectedFilePath = videoPath;
                    videoFile = new File(selectedFilePath);
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(videoFile)});
                        filePathCallback = null;
                    }
                } else {
                    resetFilePathCallback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when at least one activity can handle the intent with MATCH_DEFAULT_ONLY, which lets
     * callers skip startActivity where it would throw ActivityNotFoundException.
     */
    public final boolean canResolveIntent(Intent videoCaptureIntent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(videoCaptureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public final void resetFilePathCallback() {
        if (filePathCallback != null) {
            // Passing null tells the WebView the chooser was cancelled; clearing the field keeps a
            // later result from delivering to the same callback twice.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache including disk files and the history, then drops the reference so later
        // null checks skip the WebView.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView = null;
        }
    }

    /**
     * WebClient中的方法回调，返回true可拦截页面
     */
    @Override
    public boolean webClientShouldOverrideUrlLoading(WebView webView, String url) {
        // Returns true when the URL is handled here and false to let the WebView load it itself.
        LogUtils.log("shouldOverrideUrlLoading:" + url);
        // 非http/ws/ftp协议交给系统处理
        if (!Pattern.compile("^(https|http|ws|ftp)").matcher(url).find()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector keeps the intent a plain view request resolved only
            // by its data and browsable category.
            intent.setComponent(null);
            intent.setSelector(null);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // When no app handles the URL it is silently dropped, yet true is still returned, so
            // the WebView does not try to load it.
            if (canResolveIntent(intent)) {
                startActivity(intent);
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void showAuthPath(String authPath) {
        // An empty path shows a dialog that cannot be dismissed by back or an outside touch; its
        // buttons either ask the presenter again with the same pageType or close the screen.
        if (TextUtils.isEmpty(authPath)) {
            final MessageDialog dialog = new MessageDialog(mActivity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText("");
            dialog.setMessage("加载失败");
            dialog.setPositiveButton("重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.requestAuthPath(pageType);
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("退出", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            mWebView.loadUrl(authPath);
        }
    }

    /**
     * On denial the pending chooser is cancelled with a toast; on grant the gallery opens filtered
     * to images, and its result arrives under requestCode.
     */
    public final void startImagePick(final int requestCode) {
        PermissionRequest request = PermissionHelper.with(this).request()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onDenied(permissions -> {
            ToastUtils.show(getApplicationContext(), "权限获取失败！");
            resetFilePathCallback();
        });
        request.onGranted(permissions -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, requestCode);
        });
        request.start();
    }

    public final void startImageCapture(final int requestCode) {
        PermissionRequest request = PermissionHelper.with(this).request()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onDenied(permissions -> {
            ToastUtils.show(getApplicationContext(), "权限获取失败！");
            resetFilePathCallback();
        });
        request.onGranted(permissions -> {
            // Photos are written under AcuraApp in external storage; the folder is created when
            // missing.
            String savePath = Environment.getExternalStorageDirectory() + "/AcuraApp";
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // The current time in milliseconds makes each name distinct, such as img_<millis>.jpg,
            // so earlier captures are not overwritten.
            imagePath = savePath + "/img_" + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(imagePath);
            imageUri = PhotoPickDialog.getFileUri(getApplicationContext(), imageFile);

            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Because the camera writes straight to this URI, onActivityResult ignores the result
            // intent and checks the file at imagePath instead.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(imageCaptureIntent, requestCode);
        });
        request.start();
    }

    public final void startVideoCapture() {
        // Recording also needs the microphone permission; any denial cancels the pending chooser
        // just as the photo flow does.
        PermissionRequest request = PermissionHelper.with(this).request()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.onDenied(permissions -> {
            ToastUtils.show(getApplicationContext(), "权限获取失败！");
            resetFilePathCallback();
        });
        request.onGranted(permissions -> {
            String savePath = Environment.getExternalStorageDirectory() + "/AcuraApp";
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            videoPath = savePath + "/video_" + System.currentTimeMillis() + ".mp4";
            File videoFile = new File(videoPath);
            videoUri = PhotoPickDialog.getFileUri(getApplicationContext(), videoFile);

            Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 视频质量
            videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 前置或者是后置摄像头
            videoCaptureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            // 时间限制 单位s
            videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 4);
            videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            // The request code is fixed at 3003 here, matching the video branch of
            // onActivityResult.
            startActivityForResult(videoCaptureIntent, 3003);
        });
        request.start();
    }
}
