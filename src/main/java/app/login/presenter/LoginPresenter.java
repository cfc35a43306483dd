/*
 * Drives the login screens: it sends SMS codes, logs in by password or by code, sets up a demo
 * session from bundled resources, and confirms the terms clause. A successful account login writes
 * the token, user id and VIN into ApiClient, fills LoginManager and persists it, then picks the
 * next screen from usertype, readclause and the vehicle. When readclause is 0 for usertype 1, 2 or
 * 3, acceptClauseAndContinue confirms the clause and navigation moves to onClauseAccepted.
 * initResources must run before restoreLoginSession, since the latter reads ResourcesBeans.mLogin.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LimitResponse;
import com.zalvodex.acuraapisdk.dto.Response.LoginRespones;
import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.bean.TextResources;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.TripView;
import app.net.observer.ErrorSubscriber;
import app.util.AppUtils;
import app.util.ToastUtils;
import io.reactivex.disposables.Disposable;

/**
 * 将数据部分的处理提到Presenter 处理
 * 通过调用接口 与服务器交互 获取对应的数据
 * 重点理解:
 * (1).View 为操作UI，本身不做数据的处理，数据处理由Model完成
 * (2).Presenter 作为View与Model交互的中间纽带， 处理UI 和 Model数据之间的交互
 * (3).View 和 Model 没有直接联系，通过Presenter 处理它们之间的联系
 */

public class LoginPresenter extends BasePresenter<TripView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * 发送短信验证码
     */
    public void submitVerification(String phone, String type) {
        // type is forwarded unchanged to pick the kind of code; the view hears only success or
        // failure, with no loading dialog.
        ApiClient.getInstance().getLoginApi(mContext).sendVerifyCode(phone, type)
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomNext(BaseHeader response) {
                        if (null == mView) {
                            return;
                        }
                        mView.onCodeSent();
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // super.onCustomError runs before the view check, so the base error
                        // handling happens even if the screen has gone.
                        super.onCustomError(e);
                        if (null == mView) {
                            return;
                        }
                        mView.onCodeSendFailed();
                    }
                });
    }

    /**
     * 账号登录
     * 登录成功后，根据用户类型、条款状态及车辆信息决定下一步页面
     */
    public void loginByAccount(final String phone, String safekey) {
        // phone is final because the inner subscriber reads it when the reply has no user record.
        ApiClient.getInstance().getLoginApi(mContext).login(phone, safekey)
                .subscribe(new ErrorSubscriber<LoginRespones>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(LoginPresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // This override does not call super.onCustomError; the error message is
                        // shown as a toast here, then the dialog is closed.
                        ToastUtils.showToast(LoginPresenter.this.mContext, e.getMessage());
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(LoginRespones response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (null == mView) {
                            return;
                        }
                        if (response != null) {
                            LoginRespones.DataBean data = response.getData();
                            if (data != null) {
                                /** 返回的用户信息和车辆消息 */
                                Userinfo userinfo = data.getUserinfo();
                                Vehicle vehicle = data.getVehicle();
                                String token = data.getToken();
                                // A reply without a user record stops before any session is stored
                                // and sends the view to the bind screen with the phone and the
                                // value 3.
                                if (userinfo == null) {
                                    mView.showBindVehicle(phone, 3);
                                    return;
                                }
                                /**设置车辆和用户信息*/
                                ApiClient.getInstance().setSession(token, userinfo.getUserid(), vehicle != null ? vehicle.getVin() : "");

                                /**将用户与车辆信息数据保存本地*/
                                LoginManager.getInstance().init(userinfo, vehicle, token);
                                // init fills LoginManager first, then the mirror data is added and
                                // saveLogininfo(false) persists the login; the false flag
                                // separates this path from loginByPhone, which passes true.
                                LoginManager.getInstance().setRearviewMirror(data.getMirror());
                                LoginManager.getInstance().saveLogininfo(false);

                                int usertype = userinfo.getUsertype();
                                // Routing, traced: usertype 1 with readclause 1 and a vehicle that
                                // has both an id and a PIN reaches navigateByUserType(1). The same
                                // user with an empty PIN gets showPinSetup, and with no vehicle or
                                // an empty vehicle id gets showNoVehicle. usertype 2 or 3 only
                                // needs a non-zero readclause. Any other usertype goes straight to
                                // navigateByUserType.
                                final int readclause = userinfo.getReadclause();

                                if (1 == usertype) {
                                    // The same analytics event is logged for usertype 1, 2 and 3;
                                    // other types log nothing.
                                    MobclickAgent.onEvent(LoginPresenter.this.mContext, "owneruser_bindinfo_login");
                                    /**  readclause为0 说明未同意条款，显示条款  不能跳转到主页面  */
                                    if (readclause == 0) {
                                        // The clause is confirmed on the server at once, and
                                        // navigation then comes from onClauseAccepted, not
                                        // navigateByUserType.
                                        acceptClauseAndContinue();
                                        return;
                                    } else {
                                        /** 只有同意条款了，才有可能跳转到主页*/
                                        if (vehicle == null || TextUtils.isEmpty(vehicle.getVehicleid())) {
                                            //没车
                                            mView.showNoVehicle();
                                            return;
                                        }

                                        // The vehicle check comes before the PIN check, so a user
                                        // with neither sees the no-vehicle screen.
                                        if (TextUtils.isEmpty(vehicle.getPin())) {
                                            //未设置PIN
                                            mView.showPinSetup();
                                            return;
                                        }
                                    }

                                } else if (3 == usertype) {
                                    MobclickAgent.onEvent(LoginPresenter.this.mContext, "owneruser_bindinfo_login");
                                    /**  readclause为0 说明未同意条款，显示条款  不能跳转到主页面 */
                                    if (readclause == 0) {
                                        acceptClauseAndContinue();
                                        return;
                                    }
                                } else if (2 == usertype) {
                                    MobclickAgent.onEvent(LoginPresenter.this.mContext, "owneruser_bindinfo_login");
                                    /**  readclause为0 说明未同意条款，显示条款  不能跳转到主页面 */
                                    if (readclause == 0) {
                                        acceptClauseAndContinue();
                                        return;
                                    }
                                }
                                // Reached only when no earlier branch returned; usertype is passed
                                // as received.
                                mView.navigateByUserType(usertype);
                            }
                        }
                    }
                });

    }

    /**
     * 登陆
     */

    public void loginByPhone(final String phone, String inputSms) {
        // Code login reads only the token from the reply; any user or vehicle in it is not used.
        ApiClient.getInstance().getLoginApi(mContext).loginByCode(phone, inputSms)
                .subscribe(new ErrorSubscriber<LoginRespones>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(LoginPresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        ToastUtils.showToast(LoginPresenter.this.mContext, e.getMessage());
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(LoginRespones response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (null == mView) {
                            return;
                        }

                        if (response != null) {
                            LoginRespones.DataBean data = response.getData();
                            if (data != null) {
                                String token = data.getToken();

                                // A Userinfo is built locally with the phone number as both user
                                // id and phone, so the session user id is the phone itself.
                                Userinfo userinfoTemp = new Userinfo();
                                userinfoTemp.setUserid(phone);
                                userinfoTemp.setPhone(phone);

                                /**设置用户信息*/
                                ApiClient.getInstance().setSession(token, userinfoTemp.getUserid());
                                /**将用户信息数据保存本地*/
                                LoginManager.getInstance().init(userinfoTemp, token);
                                LoginManager.getInstance().saveLogininfo(true);
                                // This session has no vehicle; saveLogininfo(true) stores it, and
                                // the view is routed with the fixed value 4, whatever the server
                                // sent.
                                mView.navigateByUserType(4);
                            }
                        }

                    }

                });
    }

    /**
     * 体验者模式进入时初始化本地资源
     */
    public void initResources(Context context) {
        // Logout runs before any demo data is parsed, so the demo session starts from a logged-out
        // LoginManager.
        LoginManager.getInstance().logout(context);
        String testJson = AppUtils.getTextResourcesJson(context);

        // Each demo response is parsed from the bundled text-resources JSON by fixed position in
        // getTimedemo(): index 2 weather, 3 limit, 4 header, 5 login, 6 dealer, 7 messages, 8
        // alarms and 9 navigation. The city list and activity data come from their own JSON. The
        // order in the resource file must match these positions.
        TextResources info = new Gson().fromJson(testJson, TextResources.class);
        ResourcesBeans.mWeatherData = new Gson().fromJson(info.getTimedemo().get(2).getApiRegularDsc().toString(), WeatherResponse.class);
        ResourcesBeans.mLimitData = new Gson().fromJson(info.getTimedemo().get(3).getApiRegularDsc().toString(), LimitResponse.class);
        ResourcesBeans.mHeader = new Gson().fromJson(info.getTimedemo().get(4).getApiRegularDsc().toString(), BaseHeader.class);

        String cityJson = AppUtils.getCityListJson(context);

        ResourcesBeans.mCityList = new Gson().fromJson(cityJson, CityListResponse.class);
        ResourcesBeans.mDealer = new Gson().fromJson(info.getTimedemo().get(6).getApiRegularDsc().toString(), DealerResponseV1.class);
        String activityJson = AppUtils.getActivityJson(context);
        ResourcesBeans.mActivityResponse = new Gson().fromJson(activityJson, ActivityResponse.class);
        ResourcesBeans.mNaviList = new Gson().fromJson(info.getTimedemo().get(9).getApiRegularDsc().toString(), NaviListResponse.class);
        ResourcesBeans.mMsgList = new Gson().fromJson(info.getTimedemo().get(7).getApiRegularDsc().toString(), GetMsgListResponse.class);
        ResourcesBeans.mAlarmList = new Gson().fromJson(info.getTimedemo().get(8).getApiRegularDsc().toString(), GetMsgListResponse.class);
        ResourcesBeans.mLogin = new Gson().fromJson(info.getTimedemo().get(5).getApiRegularDsc().toString(), LoginRespones.class);

        // restoreLoginSession runs last because it reads ResourcesBeans.mLogin, which is set on
        // the line above.
        restoreLoginSession();

    }

    /**
     * Builds the demo session from the parsed demo login. ApiClient and LoginManager get the token
     * and user id "test", while the VIN, user, vehicle and mirror come from the resource data.
     * Nothing is saved with saveLogininfo here, unlike the online logins. mLogin must already be
     * set when this is called.
     */
    public final void restoreLoginSession() {
        LoginRespones.DataBean data = ResourcesBeans.mLogin.getData();
        Userinfo userinfo = data.getUserinfo();
        Vehicle vehicle = data.getVehicle();
        /** 设置车辆和用户信息 */

        ApiClient.getInstance().setToken("test");
        ApiClient.getInstance().setUserId("test");
        ApiClient.getInstance().setVin(vehicle.getVin());

        LoginManager.getInstance().setUserinfo(userinfo);
        LoginManager.getInstance().setVehicle(vehicle);
        LoginManager.getInstance().setToken("test");
        LoginManager.getInstance().setRearviewMirror(data.getMirror());
    }


    /***
     *  点击同意条款（不分首次还是非首次进入）
     */
    public void acceptClauseAndContinue() {
        // Confirms the clause on the server; on success the stored readclause becomes 1 and the
        // view gets onClauseAccepted with the user's usertype, so routing resumes from there.
        ApiClient.getInstance().getCommonApi(this.mContext).confirmClause()
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(LoginPresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        // As in the other confirm flows, the dialog is closed and readclause saved
                        // locally also when the view has detached.
                        LoadingManager.getInstance().dismissLoading();
                        /**
                         * 首次进入条款 readclause 为 0，确认后置为 1
                         */
                        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                        userinfo.setReadclause(1);
                        new UserDao().saveUserinfo(userinfo);
                        if (null == mView) {
                            return;
                        }
                        // usertype is read from the user in LoginManager, which loginByAccount set
                        // before it called this method.
                        mView.onClauseAccepted(userinfo.getUsertype());
                    }
                });

    }
}
