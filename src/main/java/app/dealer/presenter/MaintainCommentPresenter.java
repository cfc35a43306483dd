/*
 * Loads and submits the review of a maintenance order, and loads the details of the service
 * advisor shown with it. Each method sends one dealer-API request and, if the request succeeds,
 * passes the result to the CommentView in an ErrorSubscriber callback. The three methods share no
 * state other than the context and view inherited from BasePresenter, so they can be called in any
 * order.
 */
package app.dealer.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MaintainOrderCommentResponse;
import com.zalvodex.acuraapisdk.dto.Response.SaDetailResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dealer.view.CommentView;
import app.net.observer.ErrorSubscriber;

public class MaintainCommentPresenter extends BasePresenter<CommentView> {
  
  public MaintainCommentPresenter(Context context) {
    super(context);
  }
  
  /**
   * Fetches the review for orderID. When the response has no data, the view is not called, and
   * that differs from a data object whose comment is null.
   */
  public void loadComment(String orderID) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getMaintainComment(orderID)
        .subscribe(new ErrorSubscriber<MaintainOrderCommentResponse>(mContext) {
          @Override
          public void onCustomNext(MaintainOrderCommentResponse commentResponse) {
            MaintainOrderCommentResponse.DataBean dataBean = commentResponse.getData();
            if (dataBean != null) {
              MaintainOrderComment comment = dataBean.getMaintainOrderComment();
              // As in the other callbacks, mView is null-checked, since the view may have been
              // detached before the response arrives. The comment passed on may be
              // null.
              if (mView != null)
                mView.showComment(comment);
            }
          }
        });
  }
  
  /**
   * Sends the review for the given maintenance id. The view is only told that the submit
   * succeeded, and nothing from the response is passed on.
   */
  public void submitComment(MaintainOrderComment comment, String maintainId) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .submitMaintainComment(comment, maintainId)
        .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
          @Override
          public void onCustomNext(BaseHeader header) {
            if (mView != null)
              mView.onCommentSubmitted();
          }
        });
  }
  
  /**
   * Both advisorId and dealerCode go into the detail request. The view is called only when the
   * response carries data.
   */
  public void loadServiceAdvisor(String advisorId, String dealerCode) {
    ApiClient.getInstance()
        .getDealerApi(mContext)
        .getSaDetail(advisorId, dealerCode)
        .subscribe(new ErrorSubscriber<SaDetailResponse>(mContext) {
          @Override
          public void onCustomNext(SaDetailResponse detailResponse) {
            SaDetailResponse.DataBean dataBean = detailResponse.getData();
            if (dataBean != null) {
              ServiceAdvisor serviceAdvisor = dataBean.getServiceAdvisor();
              // mView is null-checked here. The advisor passed on may be null if the response
              // has none.
              if (mView != null)
                mView.showCommentAdvisor(serviceAdvisor);
            }
          }
        });
  }
}
