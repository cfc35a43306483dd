/*
 * Queries the renewal result for an order number and the logged-in vehicle's VIN, then passes the
 * renewal end date and pay state to a PackageSelectListener view.
 */
package app.renew.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.service.callback.PackageSelectListener;

/**
 * 续费结果
 */

public class RenewResultPresenter extends BasePresenter<PackageSelectListener> {

    public RenewResultPresenter(Context mContext) {
        super(mContext);
    }

    public void loadRenewResult(String orderNo) {
        ApiClient.getInstance().renewService(mContext).getRenewResult(orderNo, LoginManager.getInstance().getVehicle().getVin()).subscribe(new ErrorSubscriber<RenewResultResponse>(mContext) {

            @Override
            public void onCustomNext(RenewResultResponse renewResultResponse) {
                if (mView == null) {
                    return;
                }
                // The pay state fills both the second and third arguments. Errors go to
                // ErrorSubscriber's own handling, since onCustomError is not overridden.
                mView.onRenewResult(renewResultResponse.getData().getRenewalEndDate(), renewResultResponse.getData().getPayState(), renewResultResponse.getData().getPayState());
            }
        });

    }
}
