/*
 * Loads pages of renewal orders for the logged-in vehicle and fetches payment data for a chosen
 * order, reporting both to a RenewOrderView. Orders are requested 20 per page. Payment data
 * arrives encrypted and is decrypted before the view receives it.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.renewal.view.RenewOrderView;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;
import com.zalvodex.acuraapisdk.pay.HttpResponseDecrypt;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import java.util.List;

/**
 * 续费订单
 */
public class RenewOrderPresenter extends BasePresenter<RenewOrderView> {
    public RenewOrderPresenter(Context context) {
        super(context);
    }

    //订单列表
    public void loadRenewOrders(final int page) {
        String vin = LoginManager.getInstance().getVehicle().getVin();
        ApiClient.getInstance().getApi(mContext)
                .queryRenewOrders(page, 20, vin)
                .subscribe(new ErrorSubscriber<RenewOrderListResponse>(mContext) {
                    @Override
                    public void onCustomNext(RenewOrderListResponse response) {
                        if (mView == null) {
                            return;
                        }
                        RenewOrderListResponse.DataBean data = response.getData();
                        if (data != null) {
                            // Total pages is computed locally by ceiling division with the same
                            // page size of 20. For example, 41 orders give (41 + 19) / 20 = 3
                            // pages, and 0 orders give 0.
                            int totalpage = (data.getTotal() + 20 - 1) / 20;
                            List<RenewChargeOrder> orders = data.getRenewChargeOrderList();
                            mView.showRenewOrders(page, totalpage, orders);
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // Errors toast the exception message and then switch the view to its error
                        // state. The base handler is not called here.
                        ToastUtils.showToast(mContext,e.getMessage());
                        if (mView == null) {
                            return;
                        }
                        mView.showLoadError();
                    }
                });
    }

    /**
     * 获取订单支付数据
     */
    public void requestRenewPayment(final int type, String orderNo) {
        ApiClient.getInstance().getApi(mContext)
                .requestRenewPayment(orderNo)
                .subscribe(new ErrorSubscriber<OrderResponse>(mContext) {
                    @Override
                    public void onCustomNext(OrderResponse response) {
                        if (mView == null) {
                            return;
                        }
                        // Decryption failures are printed and swallowed, and a null result is
                        // skipped; in either case showPayment is not called.
                        try {
                            response = HttpResponseDecrypt.decryptResponse(response);
                            if (response != null) {
                                // type is echoed back unchanged alongside the decrypted rdata
                                // payload.
                                mView.showPayment(type, response.getRdata());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request errors are ignored entirely, with no base handling and no view
                    // callback.
                    @Override
                    public void onCustomError(Throwable e) {
                        //忽略错误
                    }
                });

    }

}
