/*
 * Supplies the current vehicle to a VehicleSelectListener view, preferring the copy held by
 * LoginManager and otherwise fetching it from the vehicle API.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.VehicleSelectListener;

public class VehiclePresenter extends BasePresenter<VehicleSelectListener> {
    public void loadVehicleInfo(Context context) {
        // A non-null cached vehicle is handed over at once, with no request.
        Vehicle vehicle = LoginManager.getInstance().getVehicle();
        if (vehicle != null) {
            mView.onVehicleSelected(vehicle);
        } else {
            ApiClient.getInstance().getVehicleApi(context).getVehicle().subscribe(new ErrorSubscriber<VehicleGetResponse>(context) {
                @Override
                public void onCustomNext(VehicleGetResponse respones) {
                    Vehicle vehicle = respones.getData().getVehicle();
                    // 保存到数据库
                    UserDao userDao = new UserDao();
                    // After a fetch, the vehicle is written to the local database through a fresh
                    // UserDao and cached in LoginManager before the view check, so later calls
                    // reuse it even if this view has gone.
                    userDao.saveVehicle(vehicle);
                    LoginManager.getInstance().setVehicle(vehicle);
                    if (mView == null) {
                        return;
                    }
                    mView.onVehicleSelected(vehicle);
                }
            });
        }
    }
}
