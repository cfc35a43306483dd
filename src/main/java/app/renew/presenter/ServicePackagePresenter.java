/*
 * Fetches the service packages of a given type and hands the list to a ServicePackageListener
 * view, showing a loading dialog during the request.
 */
package app.renew.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.entity.ServicePackage;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.service.callback.ServicePackageListener;

import java.util.List;

public class ServicePackagePresenter extends BasePresenter<ServicePackageListener> {

    public ServicePackagePresenter(Context mContext) {
        super(mContext);
    }

    public void loadServicePackages(int type) {
        // The dialog is shown before the request is built, using mContext rather than an activity.
        LoadingManager.getInstance().showLoading(mContext);
        ApiClient.getInstance().renewService(mContext).getServicePackages(type).subscribe(new ErrorSubscriber<ServicePackageListResponse>(mContext) {
            @Override
            public void onCustomNext(ServicePackageListResponse servicePackageListResponse) {
                // Success dismisses the dialog before the view check. With no onCustomError
                // override, failures go to ErrorSubscriber's default handling.
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }
                List<ServicePackage> servicePackages = servicePackageListResponse.getData().getServicePackageList();
                mView.onPackagesLoaded(servicePackages);
            }
        });
    }

}
