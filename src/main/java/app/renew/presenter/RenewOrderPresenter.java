/*
 * Loads the vehicle's renewal orders page by page and fetches single order details for payment.
 * Each list request asks for 20 orders for the VIN of the logged-in vehicle, and the reply is
 * turned into a page count for RenewOrderView. Order details arrive encrypted and are decrypted
 * with HttpResponseDecrypt before their rdata string reaches the view.
 */
package app.renew.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.pay.HttpResponseDecrypt;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.util.ToastUtils;
import app.net.observer.ErrorSubscriber;
import app.renew.view.RenewOrderView;

/**
 *  续费下单
 */

public class RenewOrderPresenter extends BasePresenter<RenewOrderView> {


    public RenewOrderPresenter(Context mContext) {
        super(mContext);
    }

    public void loadRenewOrders(int page) {
        // The page size of 20 here must match the divisor below, or the page count will be wrong.
        ApiClient.getInstance().renewService(mContext).listRenewOrders(page, 20, LoginManager.getInstance().getVehicle().getVin()).subscribe(new ErrorSubscriber<RenewOrderListResponse>(mContext) {
            @Override
            public void onCustomNext(RenewOrderListResponse responseResponse) {
                if (mView == null) {
                    return;
                }
                RenewOrderListResponse.DataBean data = responseResponse.getData();
                if (data != null) {
                    // 按每页 20 条计算总页数
                    int total = (data.getTotal() + 20 - 1) / 20;
                    // The rounded-up count passed as total works like this: 41 orders give
                    // (41+19)/20 = 3 pages, 40 give 2, and 0 give 0.
                    mView.showRenewOrders(page, total, data.getRenewChargeOrderList());
                }
            }

            @Override
            public void onCustomError(Throwable throwable) {
                ToastUtils.show(RenewOrderPresenter.this.mContext, throwable.getMessage());
                if (mView != null) {
                    mView.showRenewError();
                }
            }
        });
    }

    public void loadOrderDetail(final int payType, String orderNo) {
        ApiClient.getInstance().renewService(mContext).getOrderDetail(orderNo).subscribe(new ErrorSubscriber<OrderResponse>(mContext) {
            @Override
            public void onCustomNext(OrderResponse orderResponse) {
                if (mView == null) {
                    return;
                }
                try {
                   // If decryption throws, the stack trace is printed and the view gets no
                   // callback. A null result is also ignored.
                   OrderResponse responseResponse = HttpResponseDecrypt.decryptResponse(orderResponse);
                    if (responseResponse != null) {
                        mView.showOrderDetail(payType, responseResponse.getRdata());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCustomError(Throwable throwable) {
                // Detail failures only show a toast; unlike the list call, no view error method is
                // called.
                ToastUtils.show(RenewOrderPresenter.this.mContext, throwable.getMessage());
            }
        });
    }
}
