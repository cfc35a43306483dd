/*
 * Presenter that fetches vehicle, dealer, service, integral and user data through ApiClient and
 * passes results to the attached ServiceListener held in mView. Each request subscribes an
 * ErrorSubscriber built with the caller's Context. Callbacks that reach the view check mView for
 * null first, because the view may be gone when the response arrives. Vehicle and user results are
 * also written to the LoginManager singleton and to local storage, so later reads of LoginManager
 * see the refreshed values. A successful activation chains into loadVehicle.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.DealerPhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServiceResponse;
import com.zalvodex.acuraapisdk.dto.Response.UserInfoRespones;
import com.zalvodex.acuraapisdk.dto.Response.UserIntegralRespones;
import com.zalvodex.acuraapisdk.dto.Response.VehicleGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Service;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.ServiceListener;
import app.util.SpHelper;
import app.util.ToastUtils;

import java.util.List;

public class MaintainDataPresenter extends BasePresenter<ServiceListener> {

    public void activateVehicle(final Context context) {
        Vehicle vehicle = LoginManager.getInstance().getVehicle();
        // An empty id is sent when LoginManager holds no vehicle; the request is still made.
        String vechicleID = "";
        if (vehicle != null) {
            vechicleID = vehicle.getVehicleid();
        }
        ApiClient.getInstance().getServiceApi(context).activateVehicle(vechicleID).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomError(Throwable e) {
                // Activation failures show the exception message as a toast.
                ToastUtils.showToast(context, e.getMessage());
            }

            @Override
            public void onCustomNext(BaseHeader response) {
                // Returning here also skips the vehicle reload and the activeFlag write, so those
                // happen only while a view is attached.
                if (mView == null) {
                    return;
                }
                mView.onVehicleActivated();
                // The reload reports nothing to the view; it only refreshes the cached vehicle.
                loadVehicle(context);
                SpHelper.putPreference(context, "activeFlag", true);
            }
        });
    }

    /**
     * Refreshes the cached vehicle without any view callback. A null response or null data leaves
     * the stored and in-memory vehicle unchanged. Errors get only ErrorSubscriber's handling.
     */
    public void loadVehicle(final Context mContext) {

        ApiClient.getInstance().getVehicleApi(mContext).getVehicle().subscribe(new ErrorSubscriber<VehicleGetResponse>(mContext) {

            @Override
            public void onCustomNext(VehicleGetResponse vehicleGetResponse) {
                if (vehicleGetResponse != null && vehicleGetResponse.getData() != null) {
                    Vehicle vehicle = vehicleGetResponse.getData().getVehicle();
                    UserDao userDao = new UserDao();
                    // The vehicle is written both through UserDao and into LoginManager, so the
                    // stored copy and the in-memory copy stay the same.
                    userDao.saveVehicle(vehicle);
                    LoginManager.getInstance().setVehicle(vehicle);
                }
            }
        });
    }

    /**
     * Same caching as loadVehicle, and the caching runs even with no view attached. The only
     * addition is the onVehicleLoaded notification.
     */
    public void loadVehicleAndShow(final Context mContext) {
        ApiClient.getInstance().getVehicleApi(mContext).getVehicle().subscribe(new ErrorSubscriber<VehicleGetResponse>(mContext) {

            @Override
            public void onCustomNext(VehicleGetResponse vehicleGetResponse) {
                if (vehicleGetResponse != null && vehicleGetResponse.getData() != null) {
                    Vehicle vehicle = vehicleGetResponse.getData().getVehicle();
                    UserDao userDao = new UserDao();
                    userDao.saveVehicle(vehicle);
                    LoginManager.getInstance().setVehicle(vehicle);
                    if (mView != null) {
                        mView.onVehicleLoaded();
                    }
                }
            }
        });
    }

    public void loadDealerPhone(final Context context) {
        ApiClient.getInstance().getServiceApi(context).getDealerPhone().subscribe(new ErrorSubscriber<DealerPhoneResponse>(context) {

            @Override
            public void onCustomNext(DealerPhoneResponse response) {
                if (mView == null) {
                    return;
                }
                // The phone is passed on only when both the response and its data are present;
                // otherwise the view gets no callback.
                if (response != null) {
                    DealerPhoneResponse.DataBean databean = response.getData();
                    if (databean != null) {
                        mView.onDealerPhoneLoaded(databean.getPhone());
                    }

                }
            }

            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
            }
        });
    }

    public void loadServices(final Context context, String vehicleId) {
        ApiClient.getInstance().getServiceApi(context).getServices(vehicleId).subscribe(new ErrorSubscriber<ServiceResponse>(context) {

            @Override
            public void onCustomNext(ServiceResponse response) {
                // A response without data produces no callback. The list is passed on as returned,
                // so the view must handle an empty list.
                if (mView == null || response.getData() == null) {
                    return;
                }
                List<Service> servicelist = response.getData().getServicelist();
                mView.onServicesLoaded(servicelist);
            }
        });
    }

    public void loadIntegral(final Context context) {
        ApiClient.getInstance().getUserApi(context).getIntegral().subscribe(new ErrorSubscriber<UserIntegralRespones>(context) {

            @Override
            public void onCustomNext(UserIntegralRespones data) {
                // The value is read before the view check, so the response is unpacked even when
                // nobody receives it.
                int integral = data.getData().getIntegral();
                if (mView == null) {
                    return;
                }
                mView.onIntegralLoaded(integral);
            }
        });
    }

    public void loadUserInfoData(final Context context) {
        ApiClient.getInstance().getUserApi(context).getUserInfo().subscribe(new ErrorSubscriber<UserInfoRespones>(context) {

            @Override
            public void onCustomNext(UserInfoRespones userinfo) {
                Userinfo Userinfo = userinfo.getData().getUser();
                // When the view is gone the fresh user info is not cached either, so LoginManager
                // keeps its earlier value.
                if (mView == null) {
                    return;
                }
                // The user is set in memory and then saved to storage before the view is told.
                LoginManager.getInstance().setUserinfo(Userinfo);
                LoginManager.getInstance().saveUserInfo(Userinfo);
                mView.onUserInfoChanged(Userinfo);
            }

            @Override
            public void onCustomError(Throwable e) {
                // On failure the default handling runs first. The last cached Userinfo is then
                // shown instead, so the view keeps its earlier data. If nothing is cached, the
                // view gets no callback.
                super.onCustomError(e);

                Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                if (userinfo != null) {
                    if (mView == null) {
                        return;
                    }
                    mView.onUserInfoChanged(userinfo);
                }
            }
        });
    }
}
