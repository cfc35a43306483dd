/*
 * Handles server pop-ups: it reports a pop-up as read, fetches the latest pop-up, and fetches the
 * separate Hk pop-up. loadPopup shows a pop-up only when its update time differs from the one
 * saved through LoginNavigationUtils, and then saves the new time. Errors from both loaders are
 * shown as toasts without calling super.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.HkPopupResponse;
import com.zalvodex.acuraapisdk.dto.Response.PopupResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Popup;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.mvp.view.PopupView;
import app.net.observer.ErrorSubscriber;
import app.util.LoginNavigationUtils;
import app.util.ToastUtils;

import java.util.Objects;

/**
 * Function: 弹窗presenter
 *
 */

public class PopupPresenter extends BasePresenter<PopupView> {

    public PopupPresenter(Context context) {
        super(context);
    }

    /**
     * 将popupId传给服务端
     */

    public void dismissPopup(String popupId) {
        // Both handlers are empty and neither calls super, so the result is dropped and the base
        // subscriber's own error handling does not run.
        ApiClient.getInstance().getCommonApi(mContext).markRead(popupId)
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {

                    }
                    @Override
                    public void onCustomNext(BaseHeader response) {

                    }
                });
    }

    /**
     * 获取最新弹窗
     */

    public void loadPopup() {
        ApiClient.getInstance().getCommonApi(mContext).getPopup()
                .subscribe(new ErrorSubscriber<PopupResponse>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        // The base onCustomError is not called; the toast is the only error
                        // feedback.
                        ToastUtils.showToast(PopupPresenter.this.mContext, e.getMessage());
                    }

                    @Override
                    public void onCustomNext(PopupResponse response) {
                        if (null == mView) {
                            return;
                        }
                        PopupResponse.DataBean data = response.getData();
                        if (data != null) {
                            Popup popup = data.getPopup();
                            if (popup != null) {
                                // 判断弹窗更新时间是否和上次显示的内容一致
                                Long showTime = LoginNavigationUtils.getPopupUpdateTime(PopupPresenter.this.mContext);
                                if (!Objects.equals(showTime, popup.getUpdateTime())) {
                                    mView.showPopup(popup);
                                    // The time is saved only after showPopup, so a pop-up with the
                                    // same time is skipped on later loads.
                                    LoginNavigationUtils.savePopupUpdateTime(PopupPresenter.this.mContext, popup.getUpdateTime());
                                }
                            }
                        }
                    }

                });
    }


    /**
     * 获取港澳台弹窗
     */

    public void loadHkPopup() {
        ApiClient.getInstance().getCommonApi(mContext).getHkPopup()
                .subscribe(new ErrorSubscriber<HkPopupResponse>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        ToastUtils.showToast(PopupPresenter.this.mContext, e.getMessage());
                    }

                    @Override
                    public void onCustomNext(HkPopupResponse response) {
                        if (null == mView) {
                            return;
                        }
                        HkPopupResponse.DataBean data = response.getData();
                        if (data != null) {
                            // The flag and URL go to the view unchanged; the view decides what to
                            // do with the flag.
                            int flag = data.getFlag();
                            mView.showHkPopup(flag,data.getPopUrl());
                        }
                    }

                });
    }

}
