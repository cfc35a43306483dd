/*
 * Decides where the app goes at start-up from the login stored in UserDao, and refreshes the user
 * profile from the server. checkLoginState reads the saved login, user and vehicle, and requires a
 * user id and token. It then loads the credentials into ApiClient and LoginManager and calls at
 * most one LoginView method. For regular users it also starts fetchUserInfo, which later
 * overwrites LoginManager and the database with the server's user, vehicle and mirror.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginInfo;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.login.view.LoginView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;
import org.apache.commons.lang3.StringUtils;

public class LoginPresenter2 extends BasePresenter<LoginView> {
    /**
     * 获取用户信息
     *
     * @param context        Context
     */
    public final void fetchUserInfo(Context context) {
        Observable<LoginRespones> userInfoObservable =
                ApiClient.getInstance().userService(context).getLoginInfo();
        userInfoObservable.subscribe(new ErrorSubscriber<LoginRespones>(context) {
            @Override
            public void onCustomNext(LoginRespones respone) {
                // When the view is gone the response is dropped, so nothing is stored or saved.
                if (mView == null) {
                    return;
                }
                LoginRespones.DataBean data = respone.getData();
                if (data != null) {
                    // 保存后台直接获取过来的用户信息
                    Userinfo userinfo = data.getUserinfo();
                    Vehicle vehicle = data.getVehicle();
                    // The mirror stored here is where the drive presenters read the IMEI from.
                    LoginManager.getInstance().setRearviewMirror(data.getMirror());
                    LoginManager.getInstance().setUserinfo(userinfo);
                    LoginManager.getInstance().setVehicle(vehicle);
                    new UserDao().saveUserinfo(userinfo);
                    new UserDao().saveVehicle(vehicle);

                }
            }

            // Left empty without calling super, so failures are ignored and the default
            // ErrorSubscriber handling does not run.
            @Override
            public void onCustomError(Throwable e) {

            }
        });
    }

    /**
     * 检查登录状态
     *
     * @param context        Context
     */
    public void checkLoginState(Context context) {

        // Without a view, nothing is checked and no credentials are loaded.
        if (mView == null) {
            return;
        }

        UserDao userDao = new UserDao();

        LoginInfo loginInfo = userDao.getLogininfo();
        if (loginInfo == null) {
            mView.showLoginFailed();
            return;
        }

        String userid = loginInfo.getUserid();
        String token = loginInfo.getToken();

        if (StringUtils.isEmpty(userid) || StringUtils.isEmpty(token)) {
            mView.showLoginFailed();
            return;
        }

        // Values other than 0 and 1 match neither branch, so the view gets no call.
        int intentionUser = loginInfo.isIntentionUser();  //0 正式用户， 1意向用户
        if (intentionUser == 1) { //意向用户

            Userinfo userinfo = userDao.getUserinfo(userid);
            if (userinfo == null) {
                mView.showLoginFailed();
                return;
            }

            // Intention users skip the vehicle lookup and the profile refresh; only the id and
            // token go to ApiClient.
            ApiClient.getInstance().setUserId(userid);
            ApiClient.getInstance().setToken(token);

            LoginManager.getInstance().setUserinfo(userinfo);
            LoginManager.getInstance().setToken(token);

            //进入意向用户的页面
            mView.navigateToIntentionOrders();
            return;
        } else if (intentionUser == 0) { //正式用户
            String vehicleid = loginInfo.getVehicleid();

            Userinfo userinfo = userDao.getUserinfo(userid);
            Vehicle vehicle = userDao.getVehicle(vehicleid);

            if (userinfo == null) {
                mView.showLoginFailed();
                return;
            }

            //验证完成信息的情况, 判断有没有车
            int usertype = userinfo.getUsertype();
            // User types 1 and 3 need a saved vehicle. Any other type may go on without one, and
            // then an empty VIN is sent.
            if (usertype == 1) {
                if (vehicle == null) {
                    mView.showLoginFailed();
                    return;
                }
            } else if (usertype == 3) {
                if (vehicle == null) {
                    mView.showLoginFailed();
                    return;
                }
            }
            ApiClient.getInstance().setLoginInfo(token,userid,vehicle==null ? "" :vehicle.getVin());

            LoginManager.getInstance().init(userinfo, vehicle, token);

            //再向后台获取一次用户信息
            fetchUserInfo(context);

            //验证没问题后
            int type = userinfo.getUsertype();
            // fetchUserInfo runs asynchronously, so these checks use the locally saved user, not
            // the refreshed one. A readclause value of 0 sends types 1, 2 and 3 to the clause
            // screen.
            int signaturetype = userinfo.getReadclause();
            //按用户类型判断
            if (type == 1) {
                //判断有没有签名
                if (signaturetype == 0) {
                    mView.showReadClause(type);
                    return;
                }
                //如果自己的车不在车库中, 还差车辆信息
                if (vehicle == null || TextUtils.isEmpty(vehicle.getVehicleid())) {
                    // For type 1, a vehicle without an id sends the user to complete their info. A
                    // vehicle with an id but no pin makes the login fail.
                    mView.showCompleteInfo();
                    return;
                }
                //还差车辆配对码, 如果车辆签名过,
                if (TextUtils.isEmpty(vehicle.getPin()) && signaturetype != 0) {
                    mView.showLoginFailed();
                    return;
                }
            } else if (type == 3) {
                //判断有没有签名
                if (signaturetype == 0) {
                    mView.showReadClause(type);
                    return;
                }
            } else if (type == 2) {
                // Example: type 1 with readclause 1 and a vehicle that has both an id and a pin
                // passes every check and reaches navigateHome(1). Types other than 1, 2 and 3
                // reach navigateHome without any clause check.
                if (signaturetype == 0) {
                    mView.showReadClause(type);
                    return;
                }
            }
            //验证没问题，直接进主界面或者完成车辆信息页面
            mView.navigateHome(type);
        }
    }
}
