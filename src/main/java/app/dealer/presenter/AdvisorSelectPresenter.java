/*
 * Lists a dealer's service advisors, records the one the user picks, and saves a preferred dealer
 * with its advisor. Each method sends one dealer-API request and reports to the AdvisorListView in
 * an ErrorSubscriber callback once the request succeeds. saveLikeDealerAdvisor also updates the
 * preferred dealer held by LoginManager.
 */
package app.dealer.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.DealerBuySaResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerSaListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dealer.view.AdvisorListView;
import app.net.observer.ErrorSubscriber;

import java.util.List;

public class AdvisorSelectPresenter extends BasePresenter<AdvisorListView> {
  
  public AdvisorSelectPresenter(Context context) {
    super(context);
  }
  
  /**
   * 加载维修顾问
   *
   * @param dealerCode 经销商编码
   */
  public void loadAdvisorList(String dealerCode) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getDealerSaList(dealerCode)
        .subscribe(new ErrorSubscriber<DealerSaListResponse>(mContext) {
          @Override
          public void onCustomNext(DealerSaListResponse saListResponse) {
            DealerSaListResponse.DataBean data = saListResponse.getData();
            if (data != null) {
              // When the response has no data, neither the view nor any other state is touched.
              List<ServiceAdvisor> advisors = data.getServiceadvisors();
              // mView may be detached before the response arrives.
              if (mView != null) {
                mView.showAdvisors(advisors);
              }
            }
          }
        });
  }
  
  /**
   * 顾问选中
   *
   * @param advisor 顾问详情
   */
  public void selectAdvisor(final ServiceAdvisor advisor) {
    // advisor must not be null, because its code is read at once to build the request.
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getDealerBuySa(advisor.getAdvisorCode())
        .subscribe(new ErrorSubscriber<DealerBuySaResponse>(mContext) {
          @Override
          public void onCustomNext(DealerBuySaResponse dealerBuySaResponse) {
            if (mView == null) {
              return;
            }
            // The view is given the advisor object the caller passed in, not one from the
            // response. The response only confirms that the request succeeded.
            mView.showAdvisor(advisor);
          }
        });
  }
  
  /**
   * 存储用户喜欢的经销商信息
   */
  public void saveLikeDealerAdvisor(final DealerStore store, final ServiceAdvisor advisor) {
    // store and advisor must both be non-null, because their codes and name are read before the
    // request is sent.
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .setLikeDealer(store.getDealercode(), store.getDealername(), advisor.getAdvisorCode())
        .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
          @Override
          public void onCustomNext(BaseHeader header) {
            
            // The local preferred-dealer cache is updated once the server confirms, also when the
            // view is gone.
            LoginManager.getInstance().setLikeDealerStore(store);
            if (mView == null) {
              return;
            }
            
            // The view receives the same store and advisor that were sent, and only after the
            // server accepts them.
            mView.showStoreAdvisor(store, advisor);
          }
        });
  }
}
