/*
 * Loads pages of coupons and marks coupons as read, reporting each outcome to a CouponListener.
 * Paged loads ask for twenty coupons per page. They pass back the requested page, the server's
 * total page count and the list, or show the error message as a toast and signal an empty list.
 * Marking as read either returns at once for a tourist or waits for the server, and then reports
 * the given list position back to the view.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetCouponListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.ui.callback.CouponListener;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;

import java.util.List;

/**
 * discription:优惠券
 */
public class CouponPresenter extends BasePresenter<CouponListener> {
    /**
     * The context is final because both anonymous callbacks use it for the toast and the
     * subscriber.
     */
    public void loadCoupons(final Context mContext, String state, final int page, String keywords) {
        ApiClient.getInstance().getCouponApi(mContext).getCouponList(state, 20, page, keywords)
                .subscribe(new ErrorSubscriber<GetCouponListResponse>(mContext) {
                    @Override
                    public void onCustomNext(GetCouponListResponse getCouponListResponse) {
                        if (mView == null) {
                            return;
                        }
                        mView.onCouponsLoaded(page, getCouponListResponse.getData().getTotalpage(),
                                getCouponListResponse.getData().getList());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // This override does not call super.onCustomError, unlike the
                        // activity-area presenter; the toast shows the raw exception message.
                        ToastUtils.showToast(mContext, e.getMessage());
                        if (mView != null) {
                            mView.onCouponsEmpty();
                        }
                    }
                });
    }

    /**
     * couponNoList goes to the server unchanged, while position is used only to identify the row
     * reported back on success.
     */
    public void refreshCouponState(final Context mContext, List<String> couponNoList, final int position) {
        // Tourists skip the server call and the coupon is marked read locally at once.
        if (ResourcesBeans.isTourist) {
            if (mView == null) {
                return;
            }
            mView.onCouponRead(position);
            return;
        }
        ApiClient.getInstance().getCouponApi(mContext).updateCouponState(couponNoList)
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        if (mView == null) {
                            return;
                        }
                        mView.onCouponRead(position);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // A failed update only shows a toast; the view is not told, so the
                        // read state stays unchanged.
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }
}
