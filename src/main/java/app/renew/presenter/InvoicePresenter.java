/*
 * Submits invoice details after a renewal payment and tells PaySuccessView when the server accepts
 * them, with a loading dialog covering the request.
 */
package app.renew.presenter;

import android.app.Activity;
import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Invoice;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.renew.view.PaySuccessView;

import io.reactivex.disposables.Disposable;

/**
 * 发票信息
 */

public class InvoicePresenter extends BasePresenter<PaySuccessView> {

    public InvoicePresenter(Context mContext) {
        super(mContext);
    }

    public void submitInvoice(Activity activity, Invoice invoice) {
        // The passed activity, not mContext, builds the service and the subscriber and hosts the
        // loading dialog.
        ApiClient.getInstance().renewService(activity).submitInvoice(invoice).subscribe(new ErrorSubscriber<BaseHeader>(activity) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                // Dismissal comes before the view check, so the dialog closes even when no view is
                // attached.
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }
                mView.onInvoiceSubmitted();
            }

            @Override
            public void onCustomError(Throwable throwable) {
                super.onCustomError(throwable);
                LoadingManager.getInstance().dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The dialog appears at subscription, and both the success and error paths dismiss
                // it.
                LoadingManager.getInstance().showLoading(activity);
            }
        });
    }
}
