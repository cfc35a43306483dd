/*
 * Fetches the renewal-clause link for an order from the renew service and gives its URL to a
 * RenewClauseView. The Activity passed in serves as the client's context, as the subscriber's
 * context, and as the owner of the loading dialog. The dialog is shown on subscription and closed
 * on success or error.
 */
package app.login.presenter;

import android.app.Activity;

import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.RenewClauseView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

/**
 * Function: 续签条款
 */

public class RenewClausePresenter extends BasePresenter<RenewClauseView> {


    /**
     * 获取续签条款链接
     */
    public void requestRenewClause(final Activity activity, String orderId){
        ApiClient.getInstance().renewService(activity).getRenewClause(orderId)
                .subscribe(new ErrorSubscriber<RenewCaluseResponse>(activity) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(activity);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(RenewCaluseResponse response) {
                        // Closed before the view check, so a detached view does not leave the
                        // dialog open; when data is null the view is not called.
                        LoadingManager.getInstance().dismissLoading();
                        if (null == mView) {
                            return;
                        }
                        RenewCaluseResponse.DataBean data = response.getData();
                        if(data != null){

                            mView.showRenewClause(data.getUrl());
                        }
                    }

                });

    }
}
