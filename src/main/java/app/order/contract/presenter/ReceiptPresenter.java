/*
 * Fetches the electronic receipts for an order and hands their detail list to a ReceiptView. A
 * loading dialog shows from subscription until the first result or error.
 */
package app.order.contract.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.IntentionElecReceiptRespones;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.order.contract.view.ReceiptView;
import app.dialog.LoadingManager;

import io.reactivex.disposables.Disposable;

public class ReceiptPresenter extends BasePresenter<ReceiptView> {

    public ReceiptPresenter(Context context) {
        super(context);
    }

    public void loadReceipts(String orderNo) {
        ApiClient.getInstance().getIntentionApi(mContext)
                .getElecReceipt(orderNo)
                .subscribe(new ErrorSubscriber<IntentionElecReceiptRespones>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(IntentionElecReceiptRespones respones) {
                        LoadingManager.getInstance().dismissLoading();
                        // The dialog is dismissed before this check, so it closes even when no
                        // view is attached.
                        if (mView == null) {
                            return;
                        }
                        IntentionElecReceiptRespones.DataBean data = respones.getData();
                        // A missing data block gives no callback, while the details list is passed
                        // on without any null or empty check.
                        if (data != null) {
                            mView.showReceipts(data.getDetails());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(ReceiptPresenter.this.mContext);
                    }
                });
    }
}
