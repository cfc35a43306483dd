/*
 * Drives the maintenance screens through a MaintainView: dealer search, dealer phones, order
 * cancellation, order tracks, order detail and service advisor lookup. Each network method calls
 * the maintain API and, on success, hands the unpacked data to one view method; it skips responses
 * without data and a null mView. The requests that open a LoadingManager dialog open it before
 * subscribing or in onSubscribe, and close it on both success and error. Dealer phones are built
 * locally without a request.
 */
package account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.CancelMaintainResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerMaintenanceTrackResponse;
import com.zalvodex.acuraapisdk.dto.Response.DetailMaintainResponse;
import com.zalvodex.acuraapisdk.dto.Response.SaDetailResponse;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.maintain.web.view.MaintainView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * discription:保养
 */
public class MaintainPresenter extends BasePresenter<MaintainView> {

    public MaintainPresenter(Context context) {
        super(context);
    }

    /**
     * Requests only the first page of up to twenty dealers matching the name; the remaining query
     * arguments are fixed.
     */
    public void loadDealerStores(String name, String orderBy) {
        // The dialog opens before the request starts; both callbacks below close it.
        LoadingManager.getInstance().showLoading(mContext);
        ApiClient.getInstance().getMaintainApi(mContext).getDealerList(20, 1, name, "", 0, null, null)
                .subscribe(new ErrorSubscriber<DealerListResponse>(mContext) {
                    @Override
                    public void onCustomNext(DealerListResponse dealerStoreListBean) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        DealerListResponse.DataBean data = dealerStoreListBean.getData();
                        if (data != null) {
                            mView.showDealerStores(data.getDealerstore());
                        }
                    }

                    // onError is overridden here rather than onCustomError, so the dialog is
                    // closed before the base error path runs at all.
                    @Override
                    public void onError(Throwable e) {
                        LoadingManager.getInstance().dismissLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the list the view shows for a dealer: a customer-service entry from the phone number
     * and an after-sales entry from the service line. Each entry is added only when its number is
     * non-empty. With both numbers empty, the view still receives an empty list.
     */
    public void showDealerPhones(DealerStore dealerStore) {
        ArrayList<DealerPhone> dealerPhones = new ArrayList<>();
        DealerPhone customerPhoneBean = new DealerPhone();
        customerPhoneBean.setTypeName("客服电话:");
        String customerPhoneNum = dealerStore.getPhonenumber();
        customerPhoneBean.setPhoneNum(customerPhoneNum);
        // TextUtils.isEmpty treats both null and "" as empty, so a dealer with no number on file
        // gets no entry.
        if (!TextUtils.isEmpty(customerPhoneNum)) {
            dealerPhones.add(customerPhoneBean);
        }

        DealerPhone customPhoneBean = new DealerPhone();
        customPhoneBean.setTypeName("售后电话:");
        String customPhone = dealerStore.getServiceline();
        customPhoneBean.setPhoneNum(customPhone);
        if (!TextUtils.isEmpty(customPhone)) {
            dealerPhones.add(customPhoneBean);
        }
        // The list is built even without a view; only the final hand-off is skipped.
        if (mView != null) {
            mView.showDealerPhones(dealerPhones);
        }
    }

    /**
     * Unlike loadDealerStores, the loading dialog is opened from onSubscribe, when the
     * subscription starts, and closed on both success and error.
     */
    public void cancelMaintain(String maintainId) {
        ApiClient.getInstance().getMaintainApi(mContext).cancelMaintain(maintainId)
                .subscribe(new ErrorSubscriber<CancelMaintainResponse>(mContext) {
                    @Override
                    public void onCustomNext(CancelMaintainResponse vehicleMaintainBean) {
                        // The dialog is closed before the view check, so it does not stay open
                        // when mView is null.
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        mView.onOrderCancelled();
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // The base error handling runs first, then the dialog is closed.
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                        super.onSubscribe(s);
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }

    /**
     * 获取轨迹
     */
    public void loadMaintainTrack(String maintainNo) {
        // This request has no loading dialog and no error override; failures go to the base
        // subscriber alone.
        ApiClient.getInstance().getMaintainApi(mContext).getMaintainTrack(maintainNo)
                .subscribe(new ErrorSubscriber<DealerMaintenanceTrackResponse>(mContext) {
                    @Override
                    public void onCustomNext(DealerMaintenanceTrackResponse maintainInfoResponse) {
                        if (mView == null) {
                            return;
                        }
                        // Only the track list inside the data is passed on; a null data object
                        // means the view gets no call.
                        DealerMaintenanceTrackResponse.DataBean data = maintainInfoResponse.getData();
                        if (data != null) {
                            mView.showOrderTracks(data.getMaintainOrderTracks());
                        }
                    }
                });
    }

    /**
     * 获取详情
     */
    public void loadMaintainDetail(String maintainNo) {
        // Same dialog handling as cancelMaintain: opened in onSubscribe and closed in both
        // callbacks.
        ApiClient.getInstance().getMaintainApi(mContext).getMaintainDetail(maintainNo)
                .subscribe(new ErrorSubscriber<DetailMaintainResponse>(mContext) {
                    @Override
                    public void onCustomNext(DetailMaintainResponse vehicleMaintainBean) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        DetailMaintainResponse.DataBean data = vehicleMaintainBean.getData();
                        if (data != null) {
                            // The view receives the vehicle maintenance record nested in the data,
                            // not the data object itself.
                            mView.showVehicle(data.getVehiclemaintain());
                        }


                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable s) {
                        super.onSubscribe(s);
                        LoadingManager.getInstance().showLoading(mContext);
                    }
                });
    }

    /**
     * 加载SA详情
     */
    public void loadServiceAdvisor(String dealerId, String saId) {
        // Looks up one service advisor by dealer and advisor id without a loading dialog; errors
        // are left to the base subscriber.
        ApiClient.getInstance().getMaintainApi(mContext).getSaDetail(dealerId, saId)
                .subscribe(new ErrorSubscriber<SaDetailResponse>(mContext) {
                    @Override
                    public void onCustomNext(SaDetailResponse saDetailResponse) {
                        if (mView == null) {
                            return;
                        }
                        SaDetailResponse.DataBean data = saDetailResponse.getData();
                        if (data != null) {
                            mView.showServiceAdvisor(data.getServiceAdvisor());
                        }
                    }
                });
    }
}
