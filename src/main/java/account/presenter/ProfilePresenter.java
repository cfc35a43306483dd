/*
 * Saves user details and the plate number through the user and vehicle APIs and signals each
 * success to a SimpleActionListener through onAction. After the server accepts a change, the copy
 * held by LoginManager is updated. Two of the three methods also write it through UserDao.
 * Tourists skip the server in saveUserInfo2 and get only the LoginManager update.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.ui.callback.SimpleActionListener;
import app.net.observer.ErrorSubscriber;

/**
 * discription:个人中心
 */
public class ProfilePresenter extends BasePresenter<SimpleActionListener> {

    /**
     * Uses the profile endpoint; the loading dialog shows a message string from resources while
     * the request runs.
     */
    public void submitUserInfo(Context context, Userinfo userInfo) {
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.progress_dialog_msg));
        ApiClient.getInstance().getUserApi(context).updateUserProfile(userInfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                LoadingManager.getInstance().dismissLoading();
                // The cache is updated also when the view is gone; on failure the base
                // subscriber dismisses the spinner.
                LoginManager.getInstance().saveUserInfo(userInfo);
                if (mView == null) {
                    return;
                }
                mView.onAction();
            }
        });
    }

    public void saveUserInfo2(final Context context, final Userinfo userInfo) {
        // For a tourist no request is sent; the view is told at once and the user info is set in
        // LoginManager only.
        if (ResourcesBeans.isTourist) {
            // Returning here when mView is null also skips the local update below, so that update
            // happens only while a view is attached.
            if (mView == null) {
                return;
            }
            mView.onAction();
            LoginManager.getInstance().setUserinfo(userInfo);
            return;
        }
        ApiClient.getInstance().getUserApi(context).updateUserInfo(userInfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                // The view is notified before the LoginManager and UserDao copies are updated.
                if (mView != null) mView.onAction();
                LoginManager.getInstance().setUserinfo(userInfo);
                UserDao userDao = new UserDao();
                userDao.saveUserinfo(userInfo);
            }
        });

    }


    public void updatePlateNumber(Context context, String vin, String plateNumb) {
        ApiClient.getInstance().getVehicleApi(context).updatePlateNumber(vin, plateNumb)
                .subscribe(new ErrorSubscriber<BaseHeader>(context) {
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        // The plate is written onto the vehicle object held by LoginManager, and
                        // that same object is then saved through UserDao.
                        if (mView != null) mView.onAction();
                        Vehicle vehicle = LoginManager.getInstance().getVehicle();
                        vehicle.setPlatenumber(plateNumb);
                        UserDao userDao = new UserDao();
                        userDao.saveVehicle(vehicle);
                    }
                });
    }
}
