/*
 * Picks the dealer and service advisor to use for a maintenance booking, submits the booking, and
 * builds the dealer's phone list. loadLikeDealer tries the user's preferred dealer first and falls
 * back to loadShopDealer when it is missing or cannot take repairs. Both methods store the dealer
 * they get in LoginManager, and loadShopDealer reads the preferred dealer back from there to
 * choose its message. Results and prompts go to the ServiceAdvisorView.
 */
package app.dealer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.DealerListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DealerPhone;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.dealer.view.ServiceAdvisorView;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DealerPresenter2 extends BasePresenter<ServiceAdvisorView> {
  
  public DealerPresenter2(Context context) {
    super(context);
  }
  
  /**
   * 查询默认经销商
   *
   * @param isLastStepJump 是否是下一步跳转的
   */
  public void loadLikeDealer(final int isLastStepJump) {
    
    // In tourist mode, the store and advisor held in ResourcesBeans.mDealer are used directly and
    // no request is made. The view gets 1 here instead of isLastStepJump. If either value is null,
    // the code falls through to the network request.
    if (ResourcesBeans.isTourist) {
      DealerStore store = ResourcesBeans.mDealer.getData().getDealerstore();
      ServiceAdvisor serviceAdvisor = ResourcesBeans.mDealer.getData().getServiceadvisor();
      if (store != null & serviceAdvisor != null) {
        mView.showAdvisorSelected(1, store, serviceAdvisor);
        return;
      }
      
    }
    
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getLikeDealer()
        .subscribe(new ErrorSubscriber<DealerResponseV1>(mContext) {
          @Override
          public void onCustomNext(DealerResponseV1 responseV1) {
            if (mView == null)
              return;
            
            DealerResponseV1.DataBean data = responseV1.getData();
            if (data != null) {
              DealerStore dealerStore = data.getDealerstore();
              ServiceAdvisor serviceAdvisor = data.getServiceadvisor();
              // A dealer counts as present only if it is non-null and has a non-empty dealer code.
              // It is stored as the preferred dealer before setrepair is checked, so the
              // loadShopDealer fallback below finds it in LoginManager.
              if (dealerStore != null && !TextUtils.isEmpty(dealerStore.getDealercode())) {
                LoginManager.getInstance().setLikeDealerStore(dealerStore);
                // 默认经销商不可预约时改查购车经销商
                if (dealerStore.getSetrepair() == 0) {
                  // Because the preferred dealer was just saved, loadShopDealer treats it as
                  // present and chooses its messages on that basis.
                  loadShopDealer(isLastStepJump);
                } else {
                  mView.showAdvisorSelected(isLastStepJump, dealerStore, serviceAdvisor);
                }
              } else {
                // When the preferred dealer is missing, LoginManager's copy is left unchanged, so
                // loadShopDealer's message depends on whatever was stored before.
                loadShopDealer(isLastStepJump);
              }
            }
          }
        });
  }
  
  /**
   * 查询经销商
   */
  public void loadShopDealer(final int isLastStepJump) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getShopDealer()
        .subscribe(new ErrorSubscriber<DealerResponseV1>(mContext) {
          @Override
          public void onCustomNext(DealerResponseV1 responseV1) {
            if (mView == null)
              return;
            DealerResponseV1.DataBean data = responseV1.getData();
            if (data != null) {
              DealerStore dealerStore = data.getDealerstore();
              ServiceAdvisor serviceAdvisor = data.getServiceadvisor();
              if (dealerStore != null && !TextUtils.isEmpty(dealerStore.getDealercode())) {
                LoginManager.getInstance().setShopDealerStore(dealerStore);
                // 如果有默认经销商且经销商不能预约，则弹窗提示
                DealerStore likeStore = LoginManager.getInstance().getLikeDealerStore();
                // Example: with a saved preferred dealer and a shop dealer whose setrepair is 0,
                // the first branch shows like_dealer_setrepair. With no preferred dealer, the same
                // shop dealer shows like_dealer_empty. Both pass true. If setrepair is non-zero,
                // like_dealer_change is shown with false only when a preferred dealer exists, and
                // then the shop dealer is selected.
                boolean isLikeNull = likeStore == null || TextUtils.isEmpty(likeStore.getDealercode());
                if (!isLikeNull && dealerStore.getSetrepair() == 0) {
                  mView.showAdvisorBooking(mContext.getString(R.string.like_dealer_setrepair), true);
                } else if (dealerStore.getSetrepair() == 0) {
                  mView.showAdvisorBooking(mContext.getString(R.string.like_dealer_empty), true);
                } else {
                  if (!isLikeNull)
                    mView.showAdvisorBooking(mContext.getString(R.string.like_dealer_change), false);
                  mView.showAdvisorSelected(isLastStepJump, dealerStore, serviceAdvisor);
                }
              } else {
                // No usable shop dealer leads to the dealer_empty prompt, passed with true.
                mView.showAdvisorBooking(mContext.getString(R.string.dealer_empty), true);
              }
            }
          }
        });
  }
  
  /**
   * 搜索经销商，取第一个结果
   */
  public void searchDealers(final int isLastStepJump, String keyword) {
    // Only the first dealer of the returned page is used. A null or empty list hands the view a
    // null store, and no advisor is passed in either case.
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getDealerList(10, 1, keyword, "", 2, null, null)
        .subscribe(new ErrorSubscriber<DealerListResponse>(mContext) {
          @Override
          public void onCustomNext(DealerListResponse listResponse) {
            if (mView == null)
              return;
            DealerListResponse.DataBean data = listResponse.getData();
            if (data != null) {
              List<DealerStore> stores = data.getDealerstore();
              DealerStore store = stores != null && stores.size() > 0 ? stores.get(0) : null;
              mView.showAdvisorSelected(isLastStepJump, store, null);
            }
          }
        });
  }
  
  /**
   * 提交车辆保养信息
   *
   * @param maintain 保养信息
   */
  public void submitMaintain(Vehiclemaintain maintain) {
    
    // The loading dialog opens in onSubscribe, when the request starts, and closes in both
    // onCustomNext and onCustomError.
    ApiClient.getInstance().getDealerApi(mContext).saveVehicleMaintain(maintain).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
      @Override
      public void onCustomNext(BaseHeader header) {
        
        // The dialog is closed before the mView check, so it also closes when the view is gone.
        LoadingManager.getInstance().dismissLoading();
        if (mView == null)
          return;
        mView.onMaintainSubmitted();
      }
      
      @Override
      public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        LoadingManager.getInstance().showLoading(mContext);
      }
      
      @Override
      public void onCustomError(Throwable e) {
        super.onCustomError(e);
        LoadingManager.getInstance().dismissLoading();
      }
    });
  }
  
  /**
   * 加载经销商电话（客服电话、售后电话）
   */
  public void showDealerPhones(DealerStore dealerStore) {
    
    // The list has at most two entries. The customer-service number uses phonenumber, or
    // mobilenumber when phonenumber is empty. If both are empty the method returns early: the view
    // is not called at all and the after-sales line is never added. Example: phonenumber empty,
    // mobilenumber set, serviceline empty gives one entry holding the mobile number.
    ArrayList<DealerPhone> dealerPhones = new ArrayList<>();
    
    DealerPhone dealerPhone1 = new DealerPhone();
    dealerPhone1.setTypeName("客服电话:");
    String phonenumber = dealerStore.getPhonenumber();
    boolean empty = TextUtils.isEmpty(phonenumber);
    if (empty) {
      String mobilenumber = dealerStore.getMobilenumber();
      if (!TextUtils.isEmpty(mobilenumber)) {
        dealerPhone1.setPhoneNum(mobilenumber);
        dealerPhones.add(dealerPhone1);
      }
      else
        return;
    } else {
      dealerPhone1.setPhoneNum(phonenumber);
      dealerPhones.add(dealerPhone1);
    }
    
    DealerPhone dealerPhone4 = new DealerPhone();
    dealerPhone4.setTypeName("售后电话:");
    String serviceline = dealerStore.getServiceline();
    // The after-sales entry is added only when serviceline is non-empty.
    if (!TextUtils.isEmpty(serviceline)) {
      dealerPhone4.setPhoneNum(serviceline);
      dealerPhones.add(dealerPhone4);
    }

    if (mView != null) {
      mView.showDealerPhones(dealerPhones);
    }
  }
}
