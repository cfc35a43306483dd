/*
 * Loads the user's shop and liked dealers, a dealer's phone list and a vehicle's maintenance list,
 * passing each result to a DealerMaintainView. Network results arrive through ErrorSubscriber
 * callbacks that first drop the result if the view is detached. Both dealer results are also
 * stored in LoginManager. Only the liked-dealer request drives a loading indicator, and
 * loadDealerPhones works synchronously on a store the caller already holds.
 */
package app.dealer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.Response.MaintanceListResponse;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import java.util.ArrayList;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.dealer.view.DealerMaintainView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DealerMaintainPresenter extends BasePresenter<DealerMaintainView> {
    public DealerMaintainPresenter(Context context) {
        super(context);
    }

    public void loadShopDealer() {
        Observable<DealerResponseV1> observable = ApiClient.getInstance().getDealerApi(mContext).getShopDealer();
        observable.subscribe(new ErrorSubscriber<DealerResponseV1>(mContext) {
            @Override
            public void onCustomNext(DealerResponseV1 dealerResponse) {
                if (mView == null) {
                    return;
                }
                // A null data body is ignored silently; otherwise the view is updated before the
                // store is saved, so a detached view also means nothing is saved.
                DealerResponseV1.DataBean dataBean = dealerResponse.getData();
                if (dataBean != null) {
                    DealerStore dealerStore = dataBean.getDealerstore();
                    ServiceAdvisor serviceAdvisor = dataBean.getServiceadvisor();
                    mView.showShopDealer(dealerStore, serviceAdvisor);
                    LoginManager.getInstance().setShopDealerStore(dealerStore);
                }
            }
        });
    }

    public void loadLikeDealer() {
        Observable<DealerResponseV1> observable = ApiClient.getInstance().getDealerApi(mContext).getLikeDealer();
        observable.subscribe(new ErrorSubscriber<DealerResponseV1>(mContext) {
            @Override
            public void onCustomNext(DealerResponseV1 dealerResponse) {
                if (mView == null) {
                    return;
                }
                LoadingManager.getInstance().dismissLoading();
                DealerResponseV1.DataBean dataBean = dealerResponse.getData();
                if (dataBean != null) {
                    DealerStore dealerStore = dataBean.getDealerstore();
                    ServiceAdvisor serviceAdvisor = dataBean.getServiceadvisor();
                    mView.showLikeDealer(dealerStore, serviceAdvisor);
                    LoginManager.getInstance().setLikeDealerStore(dealerStore);
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }

            // The loading indicator opens when the subscription starts and is closed in
            // onCustomNext or onCustomError.
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                LoadingManager.getInstance().showLoading(mContext);
            }
        });
    }

    /**
     * Builds up to two entries: a customer service number, taken from phonenumber or, when that is
     * empty, from mobilenumber, and an after-sales number from serviceline when it is non-empty.
     * dealerStore must be non-null since its getters are called directly.
     */
    public void loadDealerPhones(DealerStore dealerStore) {
        ArrayList<DealerPhone> phones = new ArrayList<>();
        DealerPhone onPhone = new DealerPhone();
        onPhone.setTypeName("客服电话:");
        String phone = dealerStore.getPhonenumber();
        if (TextUtils.isEmpty(phone)) {
            String telPhone = dealerStore.getMobilenumber();
            if (TextUtils.isEmpty(telPhone)) {
                // With neither number present the method returns before the view is called, so the
                // view gets no list at all, not an empty one, even if a service line exists.
                return;
            }
            // For example, an empty phonenumber, a set mobilenumber and an empty serviceline yield
            // a one-entry list.
            onPhone.setPhoneNum(telPhone);
            phones.add(onPhone);
        } else {
            onPhone.setPhoneNum(phone);
            phones.add(onPhone);
        }
        DealerPhone saleReviePhone = new DealerPhone();
        saleReviePhone.setTypeName("售后电话:");
        String saleRevarePhone = dealerStore.getServiceline();
        if (!TextUtils.isEmpty(saleRevarePhone)) {
            saleReviePhone.setPhoneNum(saleRevarePhone);
            phones.add(saleReviePhone);
        }
        if (mView != null) {
            mView.showDealerPhones(phones);
        }
    }

    /**
     * type is not sent to the server; it is echoed back to showMaintainList so the view can tell
     * which caller's list arrived. The call passes the fixed values 1 and 100 alongside the vin.
     */
    public void loadMaintainList(final String vin, final int type){
        Observable<MaintanceListResponse> observable = ApiClient.getInstance().getDealerApi(mContext).getMaintainList(1, 100, vin);
        observable.subscribe(new ErrorSubscriber<MaintanceListResponse>(mContext) {
            @Override
            public void onCustomNext(MaintanceListResponse maintanceListResponse) {
                if (mView == null) {
                    return;
                }
                MaintanceListResponse.DataBean dataBean = maintanceListResponse.getData();
                if (dataBean != null) {
                    mView.showMaintainList(type, dataBean.getMaintainlist());
                }
            }
        });
    }
}
