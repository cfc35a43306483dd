/*
 * Drives a DealerView through province lists, a dealer search by location, the user's shop dealer,
 * cancelling the liked dealer and building a dealer's phone list. Each network call subscribes
 * with an ErrorSubscriber whose onCustomNext returns early when the view is detached. In tourist
 * mode, read from ResourcesBeans.isTourist, province data comes from the cached
 * ResourcesBeans.mCityList instead of the network. Only the dealer search shows a loading
 * indicator, and only clearLikeDealer changes LoginManager state.
 */
package app.dealer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import java.util.ArrayList;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.dealer.view.DealerView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DealerPresenter extends BasePresenter<DealerView> {
    public DealerPresenter(Context context){
        super(context);
    }
    /**
     * type 0 requests getCityList and any other value, such as 1 or -1, requests getAllCityList;
     * both branches deliver the province list from the response's data.
     */
    public void loadProvinces(int type){
        if(type == 0){
            // Tourist mode skips the request; ResourcesBeans.mCityList and its data must already
            // be set, since their getters are called without null checks.
            if (ResourcesBeans.isTourist) {
                if(mView == null){
                    return;
                }
                mView.showProvinces(ResourcesBeans.mCityList.getData().getProvincelist());
                return;
            }
            Observable<CityListResponse> observable = ApiClient.getInstance().getDealerApi(mContext).getCityList();
            observable.subscribe(new ErrorSubscriber<CityListResponse>(mContext) {
                @Override
                public void onCustomNext(CityListResponse cityListResponse) {
                    if(mView == null){
                        return;
                    }
                    CityListResponse.DataBean dataBean = cityListResponse.getData();
                    // A response with null data leaves the view untouched.
                    if(dataBean != null){
                        mView.showProvinces(dataBean.getProvincelist());
                    }
                }
            });
        } else {
            if (ResourcesBeans.isTourist) {
                if(mView == null){
                    return;
                }
                mView.showProvinces(ResourcesBeans.mCityList.getData().getProvincelist());
                return;
            }
            Observable<CityListResponse> observable = ApiClient.getInstance().getDealerApi(mContext).getAllCityList();
            observable.subscribe(new ErrorSubscriber<CityListResponse>(mContext) {
                @Override
                public void onCustomNext(CityListResponse cityListResponse) {
                    if(mView == null){
                        return;
                    }
                    CityListResponse.DataBean dataBean = cityListResponse.getData();
                    if(dataBean != null){
                        mView.showProvinces(dataBean.getProvincelist());
                    }
                }
            });
        }
    }
    /**
     * 特约经销商列表
     * */
    public void loadDealers(String provId,String cityId,double longitude,double latitude,int type){
        // Coordinates are sent as strings from String.valueOf, so 116.4 becomes "116.4"; the
        // request also carries the fixed values 100 and 1 and passes type through.
        Observable<DealerListResponse> observable = ApiClient.getInstance().getDealerApi(mContext)
                .getDealerList(100,1,provId,cityId,type,String.valueOf(longitude),String.valueOf(latitude));
        observable.subscribe(new ErrorSubscriber<DealerListResponse>(mContext) {
            @Override
            public void onCustomNext(DealerListResponse dealerListResponse) {
                if(mView == null){
                    return;
                }
                LoadingManager.getInstance().dismissLoading();
                DealerListResponse.DataBean dataBean = dealerListResponse.getData();
                if(dataBean != null) {
                    mView.showDealerStores(dataBean.getDealerstore());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }

            // The indicator, with its dealer-loading message, opens at subscription and closes in
            // onCustomNext or onCustomError.
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                LoadingManager.getInstance().showLoadingWithMessage(mContext, mContext.getResources().getString(R.string.dealer_get_dealers));
            }

            // Adds nothing beyond the base completion handling.
            @Override
            public void onComplete() {
                super.onComplete();

            }
        });
    }
    /**
     * Unlike DealerMaintainPresenter.loadShopDealer, this shows the dealer and advisor without
     * storing the dealer in LoginManager; null data is ignored.
     */
    public void loadShopDealer(){
        Observable<DealerResponseV1> observable = ApiClient.getInstance().getDealerApi(mContext).getShopDealer();
        observable.subscribe(new ErrorSubscriber<DealerResponseV1>(mContext) {
            @Override
            public void onCustomNext(DealerResponseV1 dealerResponse) {
                if(mView == null){
                    return;
                }
                DealerResponseV1.DataBean dataBean = dealerResponse.getData();
                if(dataBean != null){
                    DealerStore dealerStore = dataBean.getDealerstore();
                    ServiceAdvisor serviceAdvisor = dataBean.getServiceadvisor();
                    mView.showDealerAndAdvisor(dealerStore,serviceAdvisor);
                }
            }
        });
    }
    /**
     * 取消喜爱经销商
     * */
    public void clearLikeDealer(){
        // The local liked dealer is cleared only after the server confirms the cancel, also when
        // the view is gone.
        Observable<BaseHeader> observable = ApiClient.getInstance().getDealerApi(mContext).cancelLikeDealer();
        observable.subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                // The view is notified first, then the stored liked dealer is set to null.
                if(mView != null) mView.onLikeCleared();
                LoginManager.getInstance().setLikeDealerStore(null);
            }
        });
    }
    /**
     * 装载 经销商电话
     */
    public void loadDealerPhones(DealerStore dealerStore){
        ArrayList<DealerPhone> dealerPhones = new ArrayList<>();
        DealerPhone onPhone = new DealerPhone();
        onPhone.setTypeName("客服电话:");
        String phone = dealerStore.getPhonenumber();
        if(TextUtils.isEmpty(phone)){
            String telPhone = dealerStore.getMobilenumber();
            // When both contact numbers are empty the method returns without calling the view,
            // even if a service line exists.
            if(TextUtils.isEmpty(telPhone)){
                return;
            }
            onPhone.setPhoneNum(telPhone);
            dealerPhones.add(onPhone);
        }else {
            onPhone.setPhoneNum(phone);
            dealerPhones.add(onPhone);
        }
        DealerPhone saleReviePhone = new DealerPhone();
        saleReviePhone.setTypeName("售后电话:");
        String saleRevarePhone = dealerStore.getServiceline();
        // For example, phonenumber and serviceline both set give two entries, customer service
        // first.
        if(!TextUtils.isEmpty(saleRevarePhone)){
            saleReviePhone.setPhoneNum(saleRevarePhone);
            dealerPhones.add(saleReviePhone);
        }
        if(mView != null) {
            // The list is never empty here because the customer service entry is always added
            // before this point.
            mView.showDealerPhones(dealerPhones);
        }
    }
}
