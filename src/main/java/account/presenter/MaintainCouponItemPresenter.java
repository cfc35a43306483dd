/*
 * Loads the items linked to one maintenance coupon number and hands them, with the accompanying
 * mark value, to a MaintainCouponListener. The context comes from the constructor and is used
 * through mContext by both the API client and the subscriber. A failure runs the base error
 * handling, then tells the view there are no items.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MaintainCouponItemResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.ui.callback.MaintainCouponListener;
import app.net.observer.ErrorSubscriber;

/**
 * discription:优惠项目
 */
public class MaintainCouponItemPresenter extends BasePresenter<MaintainCouponListener> {

    public MaintainCouponItemPresenter(Context context) {
        super(context);
    }

    /**
     * 加载优惠项目
     */
    public void loadCouponItem(String number) {
        ApiClient.getInstance().getMaintainCouponApi(mContext).getMaintainCouponItems(number)
                .subscribe(new ErrorSubscriber<MaintainCouponItemResponse>(mContext) {
                    @Override
                    public void onCustomNext(MaintainCouponItemResponse maintainCouponItemResponse) {
                        MaintainCouponItemResponse.DataBean dataBean = maintainCouponItemResponse.getData();
                        if (mView == null) {
                            return;
                        }
                        // The item list and the mark reach the view together in one call, both
                        // taken from the single data object read above.
                        mView.onCouponItemsLoaded(dataBean.getItemList(),dataBean.getMark());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.onCouponItemsEmpty();
                    }
                });
    }
}
