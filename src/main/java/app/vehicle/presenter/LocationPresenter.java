/*
 * Fetches the current location for the logged-in mirror's IMEI and hands it to a LocationView. A
 * loading dialog is shown while the request runs. Success and failure both dismiss the dialog, and
 * failure delivers null.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.archive.view.LocationView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.LocationResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import io.reactivex.disposables.Disposable;

/**
 * 定位
 */
public class LocationPresenter extends BasePresenter<LocationView> {
    public LocationPresenter(Context context) {
        super(context);
    }

    /**
     * 获取定位
     * 失败 返回数据为null
     * 返回 隐藏 Loading
     */
    public void loadLocation() {
        // Requires LoginManager to already hold a rearview mirror.
        String imei = LoginManager.getInstance().getRearviewMirror().getImei();
        ApiClient.getInstance().getApi(mContext)
                .getLocation(imei)
                .subscribe(new ErrorSubscriber<LocationResponse>(mContext) {
                    @Override
                    public void onCustomNext(LocationResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        mView.showLocation(response.getData());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                        // On failure the attached view is still called, with null, so showLocation
                        // must accept missing data.
                        if (mView == null) {
                            return;
                        }
                        //返回空数据
                        mView.showLocation(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading appears only once the subscription starts, and each of the two
                        // result callbacks dismisses it.
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }
}
