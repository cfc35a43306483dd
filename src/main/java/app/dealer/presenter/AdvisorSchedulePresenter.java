/*
 * Fetches a dealer's bookable dates and the service advisors for one date, and hands the results
 * to the attached SaDateView. Both methods start an asynchronous request through ApiClient's
 * dealer API and finish in an ErrorSubscriber callback, which checks that mView is still set
 * before using it. loadConsultants also shows the shared loading dialog and closes it on success
 * and on error.
 */
package app.dealer.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.DealerSaConsultantListResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetSaDateListResponse;
import com.zalvodex.acuraapisdk.entity.SaDate;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dealer.view.SaDateView;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.util.DateFormatter;

import java.util.List;

public class AdvisorSchedulePresenter extends BasePresenter<SaDateView> {
  
  public AdvisorSchedulePresenter(Context context) {
    super(context);
  }
  
  /**
   * 加载经销商预约日期
   *
   * @param dealerCode 经销商编码
   */
  public void loadDateList(String dealerCode) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getSaDateList(dealerCode)
        .subscribe(new ErrorSubscriber<GetSaDateListResponse>(mContext) {
          @Override
          public void onCustomNext(GetSaDateListResponse dateListResponse) {
            // The view is checked before any processing, so a null view skips the date formatting
            // as well.
            if (mView == null)
              return;
            GetSaDateListResponse.DataBean data = dateListResponse.getData();
            if (data != null) {
              List<SaDate> dates = data.getDateList();
              
              // Each SaDate is filled in place with three display strings, all taken from the same
              // raw date: a dashed date, a date with its weekday, and a second weekday form that
              // differs only in the boolean flag passed to formatDateWithWeekday.
              for (int i = 0; i < dates.size(); i++) {
                SaDate date = dates.get(i);
                String dateStr = date.getDate();
                date.setGetSchedulingDate(DateFormatter.formatDashDate(dateStr));
                date.setWeekDayDate(DateFormatter.formatDateWithWeekday(dateStr, false));
                date.setMaintanceDate(DateFormatter.formatDateWithWeekday(dateStr, true));
              }
              // The view gets the same list objects that the loop changed, so it sees the
              // formatted fields. When data is null, nothing is shown.
              mView.showSaDates(dates);
            }
          }
        });
  }
  
  /**
   * 加载维修顾问
   *
   * @param businessCode 商家编码
   * @param date         请求日期
   */
  public void loadConsultants(String businessCode, String date) {
    
    // The loading dialog opens before the request starts and is closed in both onCustomNext and
    // onError, so neither outcome leaves it open.
    LoadingManager.getInstance().showLoading(mContext);
    
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getDealerSaConsultantList(businessCode, date)
        .subscribe(new ErrorSubscriber<DealerSaConsultantListResponse>(mContext) {
          @Override
          public void onCustomNext(DealerSaConsultantListResponse listResponse) {
            
            // The dialog is closed first, before the null checks on data and mView, so it also
            // closes when those checks return early.
            LoadingManager.getInstance().dismissLoading();
            
            DealerSaConsultantListResponse.DataBean data = listResponse.getData();
            if (data != null) {
              List<ServiceAdvisor> advisors = data.getServiceAdvisorList();
              String discount = data.getDiscountContent();
              if (mView == null)
                return;
              mView.showAdvisorList(advisors, discount);
            }
          }
          
          @Override
          public void onError(Throwable t) {
            LoadingManager.getInstance().dismissLoading();
            // super.onError runs after the dialog is closed, which keeps the ErrorSubscriber's own
            // error handling.
            super.onError(t);
          }
        });
  }
}
