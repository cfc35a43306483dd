/*
 * Binds a rearview mirror, given by its IMEI, to the logged-in vehicle's VIN through the server.
 * On success, the server's mirror record replaces the one in LoginManager, and other presenters
 * read the IMEI from that record. The view is then told the binding is complete.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.archive.view.CompletionView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.MirrorDetailResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import io.reactivex.disposables.Disposable;

public class RearviewMirrorPresenter extends BasePresenter<CompletionView> {
    public RearviewMirrorPresenter(Context context) {
        super(context);
    }

    public void bindMirror(String imei) {
        String vin = LoginManager.getInstance().getVehicle().getVin();
        RearviewMirror mirror = new RearviewMirror(imei, vin);
        ApiClient.getInstance().getApi(mContext)
                .bindRearviewMirror(mirror)
                .subscribe(new ErrorSubscriber<MirrorDetailResponse>(mContext) {
                    @Override
                    public void onCustomNext(MirrorDetailResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        RearviewMirror mirror = response.getData();
                        // The mirror is stored before the view check, so the binding takes effect
                        // even if the screen has already closed.
                        LoginManager.getInstance().setRearviewMirror(mirror);
                        if (mView == null) {
                            return;
                        }
                        mView.onComplete();
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        String message = mContext.getString(R.string.vehicle_bind_mirror_loading);
                        // A dedicated binding message from resources is shown. Failures only
                        // dismiss it, so the view gets no callback on error.
                        LoadingManager.getInstance().showLoadingWithMessage(mContext, message);
                    }
                });
    }
}
