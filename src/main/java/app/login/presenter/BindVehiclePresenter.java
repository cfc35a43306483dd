/*
 * Sends a bind-vehicle request after login and, on success, makes the returned token, user and
 * vehicle the active session; it also confirms the terms clause with the server and records it
 * locally. Both methods follow the same pattern. The request is subscribed through
 * ErrorSubscriber, and the shared LoadingManager dialog is shown in onSubscribe and dismissed when
 * a result arrives. mView, held by BasePresenter, is checked for null before any callback, because
 * the view may detach while the request is in flight.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.BindVehicleRespones;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.LoginStateView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

/**
 * Function: 登录成功后，自我绑定车辆
 */

public class BindVehiclePresenter extends BasePresenter<LoginStateView> {

    public BindVehiclePresenter(Context context) {
        super(context);
    }

    /**
     * 绑定车辆
     */

    public void bindVehicle(String identity, String name, String phone) {
        // The three arguments go to the vehicle API unchanged; the presenter does no checking of
        // its own before the request starts at subscribe.
        ApiClient.getInstance().getVehicleApi(mContext).bindVehicle(identity, name, phone)
                .subscribe(new ErrorSubscriber<BindVehicleRespones>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        // super.onSubscribe runs before the dialog is shown, so the base class
                        // receives the Disposable first.
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(BindVehiclePresenter.this.mContext);
                    }

                    @Override
                    public void onCustomNext(BindVehicleRespones response) {
                        // The dialog is dismissed before the null-view check, so it closes even
                        // when the screen has gone.
                        LoadingManager.getInstance().dismissLoading();
                        if (null == mView) {
                            return;
                        }
                        if (response != null ) {
                            BindVehicleRespones.DataBean data = response.getData();
                            if(data != null){
                                /** 返回的用户信息和车辆消息 */
                                Userinfo userinfo = data.getUserinfo();
                                Vehicle vehicle = data.getVehicle();
                                String token = data.getToken();
                                // Missing parts of the reply fall back to an empty string, so a
                                // reply with a token but no vehicle still sets a session, with an
                                // empty VIN.
                                String userId = userinfo != null ? userinfo.getUserid() : "";
                                String vehicleVin = vehicle != null ? vehicle.getVin() : "";

                                /** 设置车辆和用户信息 */
                                ApiClient.getInstance().setSession(token, userId, vehicleVin);

                                /** 将用户与车辆信息数据保存本地 */
                                LoginManager.getInstance().init(userinfo, vehicle, token);
                                // ApiClient and LoginManager are filled before saveLogininfo
                                // persists the login, and the view is told only after both steps.
                                // The false flag matches account login in LoginPresenter; code
                                // login there passes true.
                                LoginManager.getInstance().saveLogininfo(false);
                                mView.onVehicleBound();
                            }
                        }



                    }

                });
    }

    /**
     * 确认已阅读条款
     * */
    public void confirmReadClause(){
        ApiClient.getInstance().getCommonApi(mContext).confirmClause()
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(BindVehiclePresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        // The dialog is closed and the clause flag saved locally also when the view
                        // has detached, as the server already accepted it.
                        LoadingManager.getInstance().dismissLoading();
                        /**
                         * 首次进入条款 readclause 为 0，确认后置为 1
                         */
                        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                        // The Userinfo comes from LoginManager, set by an earlier login; the flag
                        // is changed in memory and then written through UserDao so the stored
                        // record matches.
                        userinfo.setReadclause(1);
                        new UserDao().saveUserinfo(userinfo);
                        if (null == mView) {
                            return;
                        }
                        mView.onClauseConfirmed();

                    }
                });
    }
}
