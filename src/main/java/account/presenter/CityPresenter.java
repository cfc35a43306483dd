/*
 * Loads the province list and saves a vehicle's limit city. loadCities only forwards the provinces
 * to the view. Once the server accepts the change, saveLimitCity notifies the view, then writes
 * the new code and name into the vehicle held by LoginManager and into the local database through
 * UserDao.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Province;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.ProvinceListener;

import java.util.List;

public class CityPresenter extends BasePresenter<ProvinceListener>{
    public void loadCities(Context context){
        ApiClient.getInstance().userApi(context).getCities()
                .subscribe(new ErrorSubscriber<CityListResponse>(context){
                    @Override
                    public void onCustomNext(CityListResponse cityListResponse) {
                        // The provinces come from the response's data object; when mView is null
                        // they are read but never delivered.
                        List<Province> provincelist = cityListResponse.getData().getProvincelist();
                        if(mView!=null){
                            mView.onProvincesLoaded(provincelist);
                        }
                    }
                });
    }


    public void saveLimitCity(final Context context, String vehicleId,
                                     final String cityCode, final String cityName){
        // The loading dialog is shown before the request starts and is dismissed in onCustomNext,
        // which is the first step after a successful response.
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.loading_str));
        ApiClient.getInstance().userApi(context)
                .saveLimitCity(vehicleId, cityCode, cityName)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader cityListResponse) {
                        LoadingManager.getInstance().dismissLoading();
                        // The local vehicle is updated even when the view has detached,
                        // since the server already saved the city.
                        if(mView!=null) mView.onCityChanged(cityCode, cityName);
                        // The vehicle is fetched, changed and put back with setVehicle so
                        // LoginManager holds the new city. saveVehicle then persists the same
                        // object, so memory and database get the same values.
                        Vehicle vehicle = LoginManager.getInstance().getVehicle();
                        vehicle.setLimitcitycode(cityCode);
                        vehicle.setLimitcityname(cityName);
                        LoginManager.getInstance().setVehicle(vehicle);
                        new UserDao().saveVehicle(vehicle);
                    }
                });
    }
}
