/*
 * Gives a UsageView the rearview mirror's details and its monthly usage. Mirror details are taken
 * from LoginManager when cached there; only when absent are they fetched from the server by the
 * vehicle's VIN. Both network calls show a loading dialog on subscription and dismiss it in either
 * callback.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.archive.view.UsageView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.MirrorDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import io.reactivex.disposables.Disposable;

/**
 * 后视镜使用情况
 */
public class MirrorUsagePresenter extends BasePresenter<UsageView> {
    public MirrorUsagePresenter(Context context) {
        super(context);
    }

    /**
     * 加载后视镜信息
     */
    public void loadMirror() {
        RearviewMirror mirror = LoginManager.getInstance().getRearviewMirror();
        // The cached mirror is shown without a view null check, so this must be called while a
        // view is attached.
        if (mirror != null) {
            mView.showMirror(mirror);
        } else {
            // The lookup identifies the mirror by the vehicle's VIN. The fetched mirror is shown
            // but not saved to LoginManager, so each call made while none is cached goes to the
            // server again.
            ApiClient.getInstance().getApi(mContext)
                    .getMirrorDetail("", LoginManager.getInstance().getVehicle().getVin(), "")
                    .subscribe(new ErrorSubscriber<MirrorDetailResponse>(mContext) {
                        @Override
                        public void onCustomNext(MirrorDetailResponse response) {
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) {
                                return;
                            }
                            RearviewMirror mirror = response.getData();
                            mView.showMirror(mirror);
                        }

                        @Override
                        public void onCustomError(Throwable e) {
                            super.onCustomError(e);
                            LoadingManager.getInstance().dismissLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            LoadingManager.getInstance().showLoading(mContext);
                        }
                    });
        }
    }

    /**
     * 查询使用情况
     */
    public void loadUsageMonth(String month) {
        // The month string is sent unchanged; no formatting or validation happens here.
        ApiClient.getInstance().getApi(mContext)
                .queryUsageMonth(month)
                .subscribe(new ErrorSubscriber<UsagemonthResponse>(mContext) {
                    @Override
                    public void onCustomNext(UsagemonthResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        // A missing payload triggers the no-data state, and the null is still
                        // passed to showUsageMonth, so that method must accept null.
                        if (response.getData() == null) {
                            mView.showNoData();
                        }
                        mView.showUsageMonth(response.getData());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        // Errors lead to the same no-data state as an empty reply, after
                        // ErrorSubscriber's default handling.
                        mView.showNoData();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }
}
