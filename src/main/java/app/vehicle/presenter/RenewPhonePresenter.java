/*
 * Fetches the service phone number, and the result of a renewal for the logged-in vehicle, passing
 * each to a ResultView. Neither request overrides error handling, so failures get only
 * ErrorSubscriber's default behaviour and the view is not called.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.archive.view.ResultView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.MobilePhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

public class RenewPhonePresenter extends BasePresenter<ResultView> {
    public RenewPhonePresenter(Context context) {
        super(context);
    }

    /**
     * 获取电话号码
     */
    public void loadPhone() {
        ApiClient.getInstance().getApi(mContext)
                .queryPhone()
                .subscribe(new ErrorSubscriber<MobilePhoneResponse>(mContext) {
                    @Override
                    public void onCustomNext(MobilePhoneResponse response) {
                        if (mView == null) {
                            return;
                        }
                        // getData() must be non-null here, since getPhone is called on it
                        // directly.
                        mView.showServicePhone(response.getData().getPhone());
                    }
                });
    }

    /**
     * 获取续费结果
     */
    public void loadRenewResult(String renewalId) {
        // The result is looked up by renewal ID together with the vehicle VIN, and a reply without
        // data leaves the view untouched.
        String vin = LoginManager.getInstance().getVehicle().getVin();
        ApiClient.getInstance().getApi(mContext)
                .getRenewResult(renewalId, vin)
                .subscribe(new ErrorSubscriber<RenewResultResponse>(mContext) {
                    @Override
                    public void onCustomNext(RenewResultResponse response) {
                        if (mView == null) {
                            return;
                        }
                        RenewResultResponse.DataBean data = response.getData();
                        if (data != null) {
                            mView.onRenewResult(data.getRenewalEndDate(), data.getPayState(), data.getPayState());
                        }
                    }
                });
    }
}
