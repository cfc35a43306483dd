/*
 * Loads deposit orders and runs a deposit payment for an OrderView. loadDepositOrders fetches the
 * list and reports either the orders or an error. submitPayment builds a pay order from an
 * H5Order, encrypts it and posts it to the pay endpoint. The payload of the decrypted reply goes
 * to the payment SDK, and on SDK success a server status query runs before onPaySuccess is called.
 * Loading dialogs open on subscribe and close on the first result or error.
 */
package app.order.contract.presenter;

import android.app.Activity;
import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.IntentionOrderRespones;
import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.entity.H5Order;
import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;
import com.zalvodex.acuraapisdk.entity.Order;
import com.zalvodex.acuraapisdk.pay.HttpRequestEncrypt;
import com.zalvodex.acuraapisdk.pay.PayCallback;
import com.zalvodex.acuraapisdk.pay.PayManager;
import com.zalvodex.acuraapisdk.pay.HttpResponseDecrypt;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.order.contract.view.OrderView;
import app.util.ToastUtils;
import app.dialog.LoadingManager;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(Context context) {
        super(context);
    }

    public void loadDepositOrders(String next) {
        ApiClient.getInstance().getIntentionApi(mContext)
                .getIntentionOrder(next)
                .subscribe(new ErrorSubscriber<IntentionOrderRespones>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        // Shows the exception message as a toast after the base error handling,
                        // then tells the view through onOrderError.
                        ToastUtils.showToast(OrderPresenter.this.mContext, e.getMessage());
                        LoadingManager.getInstance().dismissLoading();
                        if (mView != null) {
                            mView.onOrderError();
                        }
                    }

                    @Override
                    public void onCustomNext(IntentionOrderRespones respones) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        IntentionOrderRespones.DataBean data = respones.getData();
                        // A response with no data block leaves the view without any callback.
                        if (data != null) {
                            List<IntentionOrderInfo> orders = data.getDepositOrders();
                            // The list is always reported as page 1 of 1, so the view receives it
                            // as a single complete page.
                            int page = 1;
                            int count = 1;
                            mView.showDepositOrders(page, count, orders);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(OrderPresenter.this.mContext);
                    }
                });
    }

    public void submitPayment(final Activity activity, H5Order order, int payMode) {
        Order payOrder = new Order();
        payOrder.setSubject(order.getSubject());
        payOrder.setTotal_amount(String.valueOf(order.getTotal_amount()));
        payOrder.setPay_tool_type(payMode);
        payOrder.setOut_trade_no(order.getOut_trade_no());
        payOrder.setDealerCode(order.getDealerCode());
        payOrder.setOem_id("YOUR_OEM_ID");
        payOrder.setMch_id("YOUR_MCH_ID");
        Date date = new Date();
        // Start and expiry use the device's default time zone in the compact yyyyMMddHHmmss form.
        payOrder.setTime_start(new SimpleDateFormat("yyyyMMddHHmmss").format(date));
        // 交易结束时间
        date.setTime(date.getTime() + 1000 * 60 * 60 * 2);
        payOrder.setTime_expire(new SimpleDateFormat("yyyyMMddHHmmss").format(date));

        // The whole order is encrypted into one string, and the path argument selects the deposit
        // pay endpoint.
        String orderString = HttpRequestEncrypt.encryptOrderParams(payOrder);
        ApiClient.getInstance().getPayApi(mContext)
                .payOrder(orderString, "deposit/order/pay")
                .subscribe(new ErrorSubscriber<OrderResponse>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(OrderPresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(OrderResponse orderResponse) {
                        // The dialog closes before decryption, so it is gone even if decryption
                        // throws.
                        LoadingManager.getInstance().dismissLoading();

                        try {
                            // Decryption yields the SDK payload in rdata and the trade number that
                            // the status query uses later.
                            OrderResponse response = HttpResponseDecrypt.decryptResponse(orderResponse);
                            final String rdata = response.getRdata();
                            final String out_trade_no = response.getOut_trade_no();

                            PayManager.getInstance().pay(activity, payMode, rdata, new PayCallback() {
                                @Override
                                public void onSuccess(int code, String msg) {
                                    // SDK success is confirmed with the server by trade number
                                    // before the view is told, and the status body itself is not
                                    // read.
                                    ApiClient.getInstance().getPayApi(OrderPresenter.this.mContext)
                                            .queryPayStatus(out_trade_no, "", "deposit/order/pay/status")
                                            .subscribe(new ErrorSubscriber<RenewResultResponse>(OrderPresenter.this.mContext) {
                                                @Override
                                                public void onCustomNext(RenewResultResponse renewResultResponse) {
                                                    if (mView != null) {
                                                        mView.onPaySuccess();
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onFailure(int code, String msg) {

                                }
                            });

                        } catch (Exception e) {
                            // Any exception from decryption or from starting the SDK is only
                            // printed, and the view gets no callback.
                            e.printStackTrace();

                        }

                    }
                });

    }
}
