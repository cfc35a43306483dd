/*
 * Redeems an exchange code for the current vehicle and reports the renewal result to a
 * PageListener. The VIN is read from LoginManager's vehicle at the time of the call. Errors are
 * left entirely to the base subscriber.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.ui.callback.PageListener;
import app.net.observer.ErrorSubscriber;

/**
 * discription:会员页
 */
public class RenewPresenter extends BasePresenter<PageListener> {
    public RenewPresenter(Context context) {
        super(context);
    }

    /**
     * 输入兑换码续费
     *
     */
    public void renewVehicle(String code) {
        ApiClient.getInstance().getRenewApi(mContext).renew(code, LoginManager.getInstance().getVehicle().getVin())
                .subscribe(new ErrorSubscriber<RenewResultResponse>(mContext) {
                    @Override
                    public void onCustomNext(RenewResultResponse renewResultBean) {
                        if (mView == null) {
                            return;
                        }

                        RenewResultResponse.DataBean data = renewResultBean.getData();
                        if (data != null) {
                            // The view gets the new renewal end date and the payment state; a
                            // response without data produces no call.
                            mView.onRenewResult(data.getRenewalEndDate(), data.getPayState(), data.getPayState());
                        }
                    }
                });
    }
}
