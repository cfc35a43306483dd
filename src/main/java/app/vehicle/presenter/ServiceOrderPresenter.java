/*
 * Lists service packages of a given type and submits an order for one, talking to a
 * ServicePackageView. Packages come from ApiClient's renewService endpoint. Orders go through
 * getApi with their parameters encrypted into one string, and the reply is decrypted to obtain the
 * payment payload and trade number. Both requests show a loading dialog on subscription and
 * dismiss it in each callback.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.archive.view.ServicePackageView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.entity.Order;
import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuraapisdk.networklib.http.ResponseThrowable;
import com.zalvodex.acuraapisdk.pay.HttpRequestEncrypt;
import com.zalvodex.acuraapisdk.pay.HttpResponseDecrypt;
import com.zalvodex.acuramanager.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 获取服务列表
 */
public class ServiceOrderPresenter extends BasePresenter<ServicePackageView> {
    public ServiceOrderPresenter(Context context) {
        super(context);
    }

    /**
     * packageType 套餐类型
     */
    public void loadServicePackages(int packageType) {
        // Package lists use ApiClient.renewService, not the getApi client that order submission
        // uses.
        ApiClient.getInstance().renewService(mContext)
                .getServicePackages(packageType)
                .subscribe(new ErrorSubscriber<ServicePackageListResponse>(mContext) {
                    @Override
                    public void onCustomNext(ServicePackageListResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        ServicePackageListResponse.DataBean data = response.getData();

                        // A reply without data leaves the view untouched; the loading dialog is
                        // already dismissed by then.
                        if (data != null) {
                            List<ServicePackage> servicePackageList = data.getServicePackageList();
                            mView.showServicePackages(servicePackageList);
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }

    /**
     * 下单：加密订单参数 -> 解密返回的支付参数
     */
    public void submitOrder(final Order order) {
        // Encryption runs before subscribing, so any exception it throws reaches the caller
        // instead of onCustomError.
        String orderJson = HttpRequestEncrypt.encryptOrderParams(order);
        ApiClient.getInstance().getApi(mContext)
                .submitOrder(orderJson)
                .subscribe(new ErrorSubscriber<OrderResponse>(mContext) {
                    @Override
                    public void onCustomNext(OrderResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        try {
                            // The decrypted response replaces the raw one. Its rdata and
                            // out_trade_no go to the view together with the order's payment tool
                            // type.
                            response = HttpResponseDecrypt.decryptResponse(response);
                            String rdata = response.getRdata();
                            String out_trade_no = response.getOut_trade_no();
                            //返回订单信息
                            mView.showRenewResult(rdata, out_trade_no, order.getPay_tool_type());
                        } catch (Exception e) {
                            // Any failure in decryption or in the view call is only printed, so
                            // the view receives no result.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                        // Only ResponseThrowable errors, which carry a server code, reach the view
                        // with their message. Other exceptions get just the default handling.
                        if (mView != null && e instanceof ResponseThrowable) {
                            int code = ((ResponseThrowable) e).code;
                            mView.showOrderResult(code, e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading appears when the request starts, after encryption has already
                        // succeeded.
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }

}
