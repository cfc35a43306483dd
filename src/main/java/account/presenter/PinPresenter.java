/*
 * Checks, sets and resets a vehicle PIN through the security API. checkPin only reports to the
 * ContentListener; on failure it passes the tried pin back with the server's remaining attempts,
 * time and type. Once the server accepts, setPin and resetPin write the new pin into the vehicle
 * from LoginManager and save it with UserDao before the view check, so the local copy changes even
 * without a view. Their failures pass the error message to the view.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.PinCheckResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.ContentListener;

public class PinPresenter extends BasePresenter<ContentListener>{
    public void checkPin(Context context, final String pin, String vehicleId){
        ApiClient.getInstance().securityApi(context)
                .checkPin(pin, vehicleId)
                .subscribe(new ErrorSubscriber<PinCheckResponse>(context){
                    @Override
                    public void onCustomNext(PinCheckResponse pinCheckResponse) {
                        if(mView==null) return;
                        PinCheckResponse.DataBean data = pinCheckResponse.getData();
                        // isSuccess in the response data decides between the two callbacks; a
                        // non-success answer still arrives through onCustomNext, not the error
                        // path.
                        if(pinCheckResponse.getData().isSuccess()){
                            mView.onPinChecked(pin);
                        }else{
                            // The failure callback forwards leftnum, lefttime and type from the
                            // response unchanged, together with the pin that was tried.
                            mView.onPinCheckFailed(pin, data.getLeftnum(),
                                    data.getLefttime(), data.getType());
                        }

                    }
                });
    }


    public void setPin(Context context, final String pin, String vehicleId, final int flag){
        ApiClient.getInstance().securityApi(context)
                .setPin(pin, vehicleId)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        if(mView==null) return;
                        // t.getMessage() is the only failure detail passed on.
                        mView.onSetPinFailed(t.getMessage());
                    }
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        // Unlike saveLimitCity in CityPresenter, the vehicle is changed in place
                        // and not passed back through setVehicle.
                        Vehicle vehicle = LoginManager.getInstance().getVehicle();
                        vehicle.setPin(pin);
                        new UserDao().saveVehicle(vehicle);
                        if(mView==null) return;
                        mView.onPinSet();
                    }
                });
    }


    /**
     * Same local update as setPin. The view gets onPinReset instead of onPinSet.
     */
    public void resetPin(Context context, final String pin, String vehicleId){
        ApiClient.getInstance().securityApi(context)
                .resetPin(pin, vehicleId)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        if(mView==null) return;
                        mView.onResetPinFailed(t.getMessage());
                    }
                    @Override
                    public void onCustomNext(BaseHeader response) {
                        Vehicle vehicle = LoginManager.getInstance().getVehicle();
                        vehicle.setPin(pin);
                        new UserDao().saveVehicle(vehicle);
                        if(mView==null) return;
                        mView.onPinReset();
                    }
                });
    }
}
