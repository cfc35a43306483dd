/*
 * Requests the customer-service agreement link for an order and passes it to a MessageView. This
 * presenter takes the Activity on each call instead of a stored context. That same Activity is
 * used for the API client, for the subscriber, and for the loading dialog, which is shown from
 * subscription until success or error.
 */
package app.login.presenter;

import android.app.Activity;

import com.zalvodex.acuraapisdk.dto.Response.LinkServeResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.MessageView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

/**
 * Function: 联系客服
 */

public class LinkServePresenter extends BasePresenter<MessageView> {

    /**
     * 获取联系客服协议链接
     */
    public void requestLinkServe(Activity activity, String orderId) {
        ApiClient.getInstance().getCommonApi(activity).getLinkServe(orderId)
                .subscribe(new ErrorSubscriber<LinkServeResponse>(activity) {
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
                    public void onCustomNext(LinkServeResponse response) {
                        // Dismissing before the view check closes the dialog even after the view
                        // has detached; a response with null data leaves the view with no message.
                        LoadingManager.getInstance().dismissLoading();

                        if (null == mView) {
                            return;
                        }
                        LinkServeResponse.DataBean data = response.getData();
                        if (data != null) {
                            mView.showMessage(data.getAgreementUrl());
                        }
                    }
                });
    }
}
