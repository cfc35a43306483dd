/*
 * Fetches electronic contract links for an order and passes them to a ContractView. loadContract
 * shows the paper URL of the first contract, and loadSignUrl shows the signing URL, both through
 * the same showContractUrl call. Each request shows a loading dialog on subscribe and dismisses it
 * on success or error. Results are dropped when no view is attached.
 */
package app.order.contract.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.IntentionElecContractRespones;
import com.zalvodex.acuraapisdk.dto.Response.IntentionElecLinkRespones;
import com.zalvodex.acuraapisdk.entity.ElectronicContract;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.order.contract.view.ContractView;
import app.util.ToastUtils;
import app.dialog.LoadingManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContractPresenter extends BasePresenter<ContractView> {

    public ContractPresenter(Context context) {
        super(context);
    }

    /**
     * The caller's context is used for the loading dialog and the failure toast, while mContext
     * builds the API client.
     */
    public void loadContract(final Context context, String orderNo) {
        ApiClient.getInstance().getIntentionApi(mContext)
                .getElecContract(orderNo)
                .subscribe(new ErrorSubscriber<IntentionElecContractRespones>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        // Dismissed here as well because onCustomNext does not run after an error.
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(IntentionElecContractRespones respones) {
                        LoadingManager.getInstance().dismissLoading();
                        // Checked after dismissing, so the dialog closes even with no view
                        // attached.
                        if (mView == null) {
                            return;
                        }
                        // A missing data block is treated like a missing detail list.
                        List<ElectronicContract> details = respones.getData() == null ? null : respones.getData().getDetails();
                        // A null or empty list shows a failure toast and no URL.
                        if (details == null || details.size() == 0) {
                            ToastUtils.showToast(context, "获取电子合同失败！");
                            return;
                        }
                        // Only the first contract is used; any others in the list are ignored.
                        String paperUrl = details.get(0).getPaperUrl();
                        mView.showContractUrl(paperUrl);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(context);
                    }
                });
    }

    public void loadSignUrl(String orderNo) {
        ApiClient.getInstance().getIntentionApi(mContext)
                .getElecLink(orderNo)
                .subscribe(new ErrorSubscriber<IntentionElecLinkRespones>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(IntentionElecLinkRespones respones) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        IntentionElecLinkRespones.DataBean bean = respones.getData();
                        // A missing data block shows nothing and gives no toast.
                        if (bean != null) {
                            mView.showContractUrl(bean.getSignUrl());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Unlike loadContract, the dialog here uses the presenter's own context.
                        LoadingManager.getInstance().showLoading(ContractPresenter.this.mContext);
                    }
                });
    }
}
