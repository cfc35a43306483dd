/*
 * Connects a web view's JavaScript bridge to native screens. The `call*` methods,
 * `pushLocationUrl` and the `getState` calls send data into the page through `callHandler`, while
 * the `register*` methods install named handlers the page can invoke. The pay handler parses the
 * page's order and shows a payment dialog; on a choice it builds and encrypts an order, posts it
 * to a URL the page supplied, passes the decrypted reply to the payment manager, then queries the
 * status and reports a state code back to the page. The `getSign` handler runs a fixed chain:
 * location services check, location permission, a location fix stored in `location`, camera
 * permission, then the scanner with request code 0. The host activity has to forward its results
 * to `onActivityResult`, which sends the scanned code and coordinates to the page.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.base.MessageHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.entity.H5Order;
import com.zalvodex.acuraapisdk.entity.Order;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;
import com.zalvodex.acuraapisdk.pay.HttpRequestEncrypt;
import com.zalvodex.acuraapisdk.pay.HttpResponseDecrypt;
import com.zalvodex.acuraapisdk.pay.PayCallback;
import com.zalvodex.acuraapisdk.pay.PayManager;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.repair.RepairListActivity;
import com.zalvodex.acuramanager.widget.MyX5WebView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.ApiClient;
import app.callback.ResponseHandler;
import app.callback.ResultCallback;
import app.dialog.LoadingManager;
import app.dialog.MessageDialog;
import app.dialog.PaymentDialog;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;
import map.marker.LocationListener;

import static android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;

public class H5Bridge {

    /**
     * Web view through which every handler in this class is registered or called.
     */
    public MyX5WebView webView;
    /**
     * Activity used for dialogs, toasts and starting other screens; `getSign` and `evaluateClick`
     * act on it directly.
     */
    public Activity activity;
    /**
     * Replaced each time the page invokes `pay`. The dialog and payment callbacks read this field,
     * not a local copy, so they see whichever order was parsed most recently.
     */
    public H5Order order;
    /**
     * Holds the client returned by `LocationHelper.startLocation`; it stays null until location
     * permission has been granted once.
     */
    public AMapLocationClient locationClient = null;

    public H5Bridge(Activity activity, MyX5WebView x5WebView){
        this.activity = activity;
        webView = x5WebView;
    }

    /**
     * Asks the page to run its `jumpPage` handler with an empty payload and relays the page's
     * reply string to the caller; the payment dialog's close listener uses it.
     */
    public void callJumpPage(ResultCallback resultCallback){
        webView.callHandler("jumpPage", "", new ResultCallback() {
            @Override
            public void onCallBack(String s) {
                resultCallback.onCallBack(s);
            }
        });
    }

    /**
     * Same pattern as `callJumpPage`, but targets the page's `goMyOrder` handler.
     */
    public void callGoMyOrder(ResultCallback resultCallback){
        webView.callHandler("goMyOrder", "", new ResultCallback() {
            @Override
            public void onCallBack(String s) {
                resultCallback.onCallBack(s);
            }
        });
    }


    /**
     * The host activity must call this from its own `onActivityResult`. Request code 0 is the
     * scanner started by `openScanner`, and its barcode is sent with the stored coordinates.
     * Request code 1 passes the barcode to the page's `scanCodeSuccess` function. Other codes, and
     * results that are not `RESULT_OK`, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // If no fix has been stored yet, a toast reports that the location could not be
            // obtained and nothing is sent to the page.
            if (location == null) {
                ToastUtils.show(activity, "获取位置失败");
                return;
            }
            // Longitude is passed before latitude, matching `pushLocationUrl`'s parameter order.
            pushLocationUrl(data.getStringExtra("barCode"), location.getLongitude(), location.getLatitude());
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 扫码结果作为JS字符串字面量传入
            String script = "javascript:scanCodeSuccess(" + JSONObject.quote(data.getStringExtra("barCode")) + ")";
            // The value the script returns is not used; the callback exists only to satisfy the
            // API.
            webView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Builds a fresh message header on each call, serializes it with Gson, sends it to the page's
     * `registerAction` handler, and forwards the page's reply.
     */
    public void registerAction(final ResultCallback resultCallback) {
        MessageHeader messageHeader = RequestBuilder.createMessageHeader();
        Gson gson = new Gson();
        String jsonText = gson.toJson(messageHeader);
        webView.callHandler("registerAction", jsonText, new ResultCallback() {
            @Override
            public void onCallBack(String s) {
                resultCallback.onCallBack(s);
            }
        });
    }

    /**
     * The header JSON is built once, at registration, so every later `registerActionCallBack`
     * request from the page receives that same JSON rather than a new header.
     */
    public void registerActionCallBack(){
        final MessageHeader messageHeader = RequestBuilder.createMessageHeader();
        Gson gson = new Gson();
        final String jsonText = gson.toJson(messageHeader);
        webView.registerHandler("registerActionCallBack", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {
                resultCallback.onCallBack(jsonText);
            }
        });
    }

    /**
     * Forwards the page's payload to the caller's callback. The bridge's own reply callback,
     * `resultCallback1`, is not invoked, so the page gets no answer.
     */
    public void registerGoRouter(final ResultCallback resultCallback){
        webView.registerHandler("goRouter", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback1) {
                resultCallback.onCallBack(s);
            }
        });
    }

    /**
     * Opens the repair list and finishes the current activity, so pressing Back there does not
     * return to this page.
     */
    public void registerEvaluateClick(){
        webView.registerHandler("evaluateClick", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {
                Intent it = new Intent(activity, RepairListActivity.class);
                activity.startActivity(it);

                activity.finish();
            }
        });
    }

    /**
     * Installs the page's `pay` handler. The page supplies the order JSON, the order-creation URL
     * and the status-query URL. The outcome goes back through the page's `getState` handler: "0"
     * after a successful status query, otherwise an error code.
     */
    public void registerPay(){
        webView.registerHandler("pay", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {
                //创建了 dialog
                Gson gson = new Gson();
                 // Stored in the field so the listeners created below, and the later status query,
                 // can read the order's fields and URLs.
                 order = gson.fromJson(s, H5Order.class);

                PaymentDialog dialog = new PaymentDialog(activity, order);

                // Outside taps cancel the dialog when the cancel type is empty or "0". They do not
                // when it is "1". Any other value leaves the dialog's default behaviour in place.
                final String cancelType = order.getCancelType();
                if(TextUtils.isEmpty(cancelType)){
                    dialog.setCanceledOnTouchOutside(true);
                }else {
                    switch (cancelType){
                        case "0":
                            dialog.setCanceledOnTouchOutside(true);
                            break;
                        case "1":
                            dialog.setCanceledOnTouchOutside(false);
                            break;
                    }
                }

                // Closing the dialog asks the page to jump via `jumpPage`; the page's reply is
                // ignored.
                dialog.setOnClickCloseListener(new PaymentDialog.CloseListener() {
                    @Override
                    public void onClose() {
                        callJumpPage(new ResultCallback() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    }
                });
                dialog.setOnPayListener(new PaymentDialog.PayListener() {
                    @Override
                    public void onPay(int which) {
                        // `which` is the payment tool type chosen in the dialog. It is copied to a
                        // final local so the nested payment callback can pass it to `PayManager`.
                        final int payType = which;

                        Order order1 = new Order();
                        order1.setSubject(order.getSubject());//商品名称
                        order1.setBody(order.getBody());//商品描述
                        // The page's amount is sent as its `String.valueOf` text.
                        order1.setTotal_amount(String.valueOf(order.getTotal_amount()));
                        order1.setServicePackageId(order.getServicePackageId());//服务包id
                        order1.setPay_tool_type(payType);//支付类型
                        order1.setOut_trade_no(order.getOut_trade_no());
                        order1.setDealerCode(order.getDealerCode());
                        order1.setEndDate(order.getEndDate());
                        order1.setOem_id("brandco");
                        order1.setMch_id("YOUR_MCH_ID");

                        // The VIN of the logged-in vehicle is placed in the order before
                        // encryption.
                        Vehicle vehicle = LoginManager.getInstance().getVehicle();
                        order1.setVin(vehicle.getVin());
                        Date date = new Date();
                        //交易起始时间:入格式:yyyyMMddHHmmss
                        order1.setTime_start(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
                        //交易结束时间，格式为yyyyMMddHHmmss
                        date.setTime(date.getTime() + 2 * 60 * 60 * 1000);
                        // The expiry is the start time plus 2 × 60 × 60 × 1000 = 7,200,000 ms, two
                        // hours later. Both times are formatted in the device's default time zone,
                        // so the expiry's date part rolls over when the start is within two hours
                        // of midnight.
                        order1.setTime_expire(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
                        // The whole order is encrypted into the request body; the server's reply
                        // is decrypted with `HttpResponseDecrypt` in `onCustomNext`.
                        String json = HttpRequestEncrypt.encryptOrderParams(order1);

                        // The order is posted to the unified-order URL taken from the page, not a
                        // fixed endpoint. Loading is shown on subscribe and dismissed on either
                        // the next value or an error.
                        ApiClient.getInstance().with(activity).payOrder(json,order.getUnifiedorderURL())
                                .subscribe(new ErrorSubscriber<OrderResponse>(activity) {
                                    @Override
                                    public void onCustomNext(OrderResponse response) {
                                        LoadingManager.getInstance().dismissLoading();

                                        // A failure in decryption or in starting the payment is
                                        // only printed, and nothing is sent to the page in that
                                        // case.
                                        try {
                                            response = HttpResponseDecrypt.decryptResponse(response);
                                            // `rdata` is the payment information handed to the
                                            // payment SDK; the response's trade number is kept for
                                            // the status query.
                                            String orderInfo = response.getRdata();

                                            String out_trade_no = response.getOut_trade_no();

                                            PayManager.getInstance().pay(activity, payType, orderInfo, new PayCallback() {
                                                @Override
                                                public void onSuccess(int payWay, String payResult) {
                                                    String vin = "";
                                                    Vehicle vehicle = LoginManager.getInstance().getVehicle();
                                                    if (vehicle != null) {
                                                        vin = vehicle.getVin();
                                                    }
                                                    // After the SDK reports success, the server is asked
                                                    // for the payment status. Success sends "0" to
                                                    // `getState`, and a `ResponseThrowable` sends its
                                                    // code. Any other error type sends nothing to the
                                                    // page.
                                                    ApiClient.getInstance().with(activity)
                                                            .queryPayStatus(out_trade_no, vin,order.getOrderqueryURL())
                                                            .subscribe(new ErrorSubscriber<RenewResultResponse>(activity) {
                                                                @Override
                                                                public void onCustomNext(RenewResultResponse renewResultResponse) {
                                                                    LoadingManager.getInstance().dismissLoading();
                                                                    //在这里将H5页面切换到成功界面上面
                                                                    //成功界面传0
                                                                    webView.callHandler("getState", "0", new ResultCallback() {
                                                                        @Override
                                                                        public void onCallBack(String s) {

                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onCustomError(Throwable throwable) {
                                                                    super.onCustomError(throwable);
                                                                    LoadingManager.getInstance().dismissLoading();
                                                                    if (throwable instanceof ResponseThrowable) {
                                                                        ResponseThrowable customThrowable = (ResponseThrowable)throwable;
                                                                        int code = customThrowable.getCode();
                                                                        webView.callHandler("getState", code+"", new ResultCallback() {
                                                                            @Override
                                                                            public void onCallBack(String s) {

                                                                            }
                                                                        });
                                                                    }
                                                                }

                                                                @Override
                                                                public void onSubscribe(Disposable d) {
                                                                    super.onSubscribe(d);
                                                                    LoadingManager.getInstance().showLoading(activity);
                                                                }
                                                            });

                                                }

                                                // An SDK failure sends the SDK's code straight to
                                                // `getState`, with no status query.
                                                @Override
                                                public void onFailure(int code, String content) {

                                                    //切换到失败的界面上面
                                                    webView.callHandler("getState", code+"", new ResultCallback() {
                                                        @Override
                                                        public void onCallBack(String s) {

                                                        }
                                                    });
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onCustomError(Throwable throwable) {
                                        super.onCustomError(throwable);

                                        LoadingManager.getInstance().dismissLoading();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);

                                        LoadingManager.getInstance().showLoading(activity);
                                    }
                                });
                    }
                });
                // The dialog is shown and the page gets a fixed reply string at once, before any
                // payment has run, so the reply says nothing about the outcome.
                dialog.show();

                String jsResult = "传递数据给JS";
                resultCallback.onCallBack(jsResult);
            }
        });
    }

    /**
     * Shows loading and starts the location-then-scan chain. It replies `{"response":"ok"}` at
     * once, before any location or scan exists. Loading stays up until `openScanner` runs, the
     * location errors, permission is denied, or the settings dialog is cancelled.
     */
    public void registerGetSign(){
        webView.registerHandler("getSign", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {
                LoadingManager.getInstance().showLoading(activity);

                // When location services are off, only the settings dialog is offered; permission
                // is not requested in that branch.
                if (!LocationUtils.isLocationEnabled()) {
                    promptLocationSettings(H5Bridge.this);
                } else {
                    requestLocationAccess(H5Bridge.this);
                }


                com.alibaba.fastjson.JSONObject builder = new com.alibaba.fastjson.JSONObject();
                builder.put("response", "ok");
                String ok = builder.toJSONString();
                resultCallback.onCallBack(ok);
            }
        });
    }

    /**
     * The page's payload is used as a fully qualified class name and started as an activity; a
     * name that cannot be loaded shows a toast instead.
     */
    public void registerTurnPages(){
        webView.registerHandler("turnPages", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {
                try {
                    Class<?> aClass = Class.forName(s);
                    Intent intent = new Intent(activity, aClass);
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    ToastUtils.show(activity,activity.getString(R.string.error_class_not_found));
                }
            }
        });
    }

    /**
     * Hands the page's payload to `IntentNavigator.startPage` with an empty third argument.
     */
    public void registerPushPage(){
        webView.registerHandler("pushPage", new ResponseHandler() {
            @Override
            public void handler(String s, ResultCallback resultCallback) {

                IntentNavigator.startPage(activity, s,"");

            }
        });
    }

    /**
     * A null or empty url sends nothing. Otherwise the page's `pushurl` handler receives a JSON
     * object with url, longitude and latitude, and its reply is ignored.
     */
    public void pushLocationUrl(String url, double longitude, double latitude) {
        if (!TextUtils.isEmpty(url)) {
            com.alibaba.fastjson.JSONObject builder = new com.alibaba.fastjson.JSONObject();
            builder.put("url", url);
            builder.put("longitude", longitude);
            builder.put("latitude", latitude);
            String my = builder.toJSONString();

            webView.callHandler("pushurl", my, new ResultCallback() {
                @Override
                public void onCallBack(String s) {

                }
            });

        }
    }

    /**
     * Set by the location listener and read by `onActivityResult`; an earlier fix stays here until
     * a new one replaces it.
     */
    public AMapLocation location = null;

    /**
     * Registers its callback on the shared `PermissionManager` singleton, then requests location
     * permissions with code 1. `openScanner` later replaces this callback with its own, so the two
     * requests rely on running one after the other.
     */
    public final void requestLocationPermission() {
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {

            @Override
            public void onPermissionGranted(int requestCode) {
                // Each fix reported to the listener is stored in `location` and then opens the
                // scanner. A location error only dismisses loading, and the page is not told.
                locationClient = LocationHelper.startLocation(activity, new LocationListener() {
                    @Override
                    public void onLocation(AMapLocation aMapLocation) {
                        location = aMapLocation;
                        launchScanner(H5Bridge.this,activity);
                    }
                    @Override
                    public void onError(int code, String errorMsg) {
                        LoadingManager.getInstance().dismissLoading();
                    }
                }, false);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                LoadingManager.getInstance().dismissLoading();
                ToastUtils.showToast(activity, activity.getString(R.string.repair_location_failed_permission));
            }
        });
        permissionManager.requestWithCallback(activity, PermissionManager.locationPermissions, 1);
    }

    /**
     * Static entry point that forwards to `openScanner` on the given bridge.
     */
    public static void launchScanner(H5Bridge h5Bridge, Activity activity) {
        h5Bridge.openScanner(activity);
    }

    /**
     * Dismisses loading, then requests camera permission with code 101. When it is granted, it
     * starts the capture screen for result code 0, the branch `onActivityResult` pairs with the
     * stored location.
     */
    public final void openScanner(Activity activity1) {
        LoadingManager.getInstance().dismissLoading();
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.setCallback(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                Intent it = new Intent(activity1, CaptureActivity.class);
                activity1.startActivityForResult(it,
                        0);
            }
        });
        permissionManager.requestWithCallback(activity1, PermissionManager.cameraPermissions, 101);
    }


    /**
     * Static entry point that forwards to `requestLocationPermission`.
     */
    public static void requestLocationAccess(H5Bridge h5Bridge) {
        h5Bridge.requestLocationPermission();
    }


    /**
     * Static entry point that forwards to `showLocationSettingsDialog`.
     */
    public static void promptLocationSettings(H5Bridge h5Bridge) {
        h5Bridge.showLocationSettingsDialog();
    }


    /**
     * Asks the user to turn on location services. Cancel dismisses the loading indicator started
     * by `getSign`. Confirm opens the system location settings with request code 99, which
     * `onActivityResult` does not act on.
     */
    public final void showLocationSettingsDialog() {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage("请先开启您的手机定位系统服务");
        // `Gravity.LEFT` is 3 and `Gravity.START` is 0x800003, so the bitwise AND yields 3, plain
        // left gravity.
        dialog.setMessageGravity(Gravity.LEFT & Gravity.START);
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingManager.getInstance().dismissLoading();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("去开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ACTION_LOCATION_SOURCE_SETTINGS);
                getActivity(H5Bridge.this).startActivityForResult(intent, 99);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * These static helpers read or write the bridge's public fields; each setter returns the value
     * it just stored.
     */
    public static Activity getActivity(H5Bridge h5Bridge) {
        return h5Bridge.activity;
    }

    public static MyX5WebView getWebView(H5Bridge h5Bridge) {
        return h5Bridge.webView;
    }

    public static AMapLocation setLocation(H5Bridge h5Bridge, AMapLocation aMapLocation) {
        h5Bridge.location = aMapLocation;
        return h5Bridge.location;
    }

    public static AMapLocationClient setLocationClient(H5Bridge h5Bridge, AMapLocationClient aMapLocationClient) {
        h5Bridge.locationClient = aMapLocationClient;
        return h5Bridge.locationClient;
    }

    public static H5Order setOrder(H5Bridge h5Bridge,H5Order order) {
        h5Bridge.order = order;
        return h5Bridge.order;

    }

    public static H5Order getOrder(H5Bridge h5Bridge) {
        return h5Bridge.order;
    }

}
