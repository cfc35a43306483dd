/*
 * Serves a CouponView with two independent loads from the maintain-coupon API: the coupon list for
 * a status, and a tip text for a type. Each success passes the unpacked data to the view and skips
 * responses without data. They differ on failure: the coupon load shows a toast and an empty
 * state, while the tip load does nothing.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetMaintainCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainTipContentResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.maintain.web.view.CouponView;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;

/**
 * discription:提示
 */
public class MaintainTipPresenter extends BasePresenter<CouponView> {

    public MaintainTipPresenter(Context context) {
        super(context);
    }

    /**
     * 加载优惠券
     */
    public void loadMaintainCoupons(int status) {
        // status is the only caller-supplied filter; the other arguments are fixed here.
        ApiClient.getInstance().getMaintainCouponApi(mContext).getMaintainCouponList(status, 0, 0, "")
                .subscribe(new ErrorSubscriber<GetMaintainCouponListResponse>(mContext) {
                    @Override
                    public void onCustomNext(GetMaintainCouponListResponse maintainCouponListResponse) {
                        if (mView == null) {
                            return;
                        }
                        GetMaintainCouponListResponse.DataBean data = maintainCouponListResponse.getData();
                        if (data != null) {
                            mView.showCouponList(data.getCouponList());
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // The view check comes before the toast, so when mView is null a failure
                        // produces no feedback at all.
                        if (mView == null) {
                            return;
                        }
                        ToastUtils.showToast(mContext, e.getMessage());
                        mView.showEmpty();
                    }
                });
    }

    /**
     * 加载提示内容
     */
    public void loadMaintainTip(int type) {
        ApiClient.getInstance().getMaintainCouponApi(mContext).getMaintainTipContent(type)
                .subscribe(new ErrorSubscriber<MaintainTipContentResponse>(mContext) {
                    @Override
                    public void onCustomNext(MaintainTipContentResponse maintainConfigConfirmPageResponse) {
                        if (mView == null) {
                            return;
                        }
                        MaintainTipContentResponse.DataBean data = maintainConfigConfirmPageResponse.getData();
                        if (data != null) {
                            mView.showMessage(data.getValue());
                        }
                    }

                    // The empty body replaces the base onCustomError, so a failed tip load shows
                    // nothing and makes no view call.
                    @Override
                    public void onCustomError(Throwable e) {
                    }
                });
    }


}
