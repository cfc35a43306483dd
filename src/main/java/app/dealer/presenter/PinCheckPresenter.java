/*
 * Verifies a PIN for a vehicle and reports to a PinCheckView whether it passed or is locked. In
 * tourist mode the PIN passes at once without a server call; otherwise the server's success flag
 * chooses between the two view callbacks.
 */
package app.dealer.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.dealer.view.PinCheckView;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;
import io.reactivex.Observable;

public class PinCheckPresenter extends BasePresenter<PinCheckView> {
    public PinCheckPresenter(Context context){
        super(context);
    }
    public void checkPin(final String pin,String vehicleId){
        if (ResourcesBeans.isTourist) {
            if(mView == null){
                return;
            }
            mView.showPinPassed(pin);
            return;
        }
        Observable<PinCheckResponse> observable = ApiClient.getInstance().getPinApi(mContext).checkPin(pin,vehicleId);
        observable.subscribe(new ErrorSubscriber<PinCheckResponse>(mContext) {
            @Override
            public void onCustomNext(PinCheckResponse pinCheckResponse) {
                if(mView == null){
                    return;
                }
                PinCheckResponse.DataBean dataBean = pinCheckResponse.getData();
                if(dataBean.isSuccess()){
                    mView.showPinPassed(pin);
                }else{
                    // A failed check forwards the remaining attempts, remaining time and type from
                    // the response to the view.
                    mView.showPinLocked(pin,dataBean.getLeftnum(),dataBean.getLefttime(),dataBean.getType());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                // Errors only show a toast with the exception message; the view hears nothing.
                ToastUtils.showToast(mContext,e.getMessage());
            }
        });
    }
}
