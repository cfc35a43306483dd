/*
 * Handles password reset in two steps: requestResetCode asks the server to send a code of type
 * resetpw, and resetPassword submits phone, code and new password. Both take the Context on each
 * call, and both report to a LoadingView only while it is attached.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.LoadingView;
import app.net.observer.ErrorSubscriber;

/**
 * 将数据部分的处理提到Presenter 处理
 * 通过调用接口 与服务器交互 获取对应的数据
 * 重点理解:
 * (1).View 为操作UI，本身不做数据的处理，数据处理由Model完成
 * (2).Presenter 作为View与Model交互的中间纽带， 处理UI 和 Model数据之间的交互
 * (3).View 和 Model 没有直接联系，通过Presenter 处理它们之间的联系
 */

public class PasswordPresenter extends BasePresenter<LoadingView> {

    /**
     * 获取重置密码验证码
     */
    public void requestResetCode(Context mContext, String phone) {
        // The parameter named mContext shadows the inherited field, so this call and the
        // subscriber use the caller's Context.
        ApiClient.getInstance().getLoginApi(mContext).sendVerifyCode(phone, "resetpw")
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (null == mView) {
                            return;
                        }
                        mView.onCodeSendFailed();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        if (null == mView) {
                            return;
                        }
                        mView.onCodeSent();
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(Context context, String phone, String code, String password) {
        // The dialog is shown before the request is built, not in onSubscribe, and both outcomes
        // dismiss it; a failure goes only to the base error handling and tells the view nothing.
        LoadingManager.getInstance().showLoading(context);
        ApiClient.getInstance().getLoginApi(context).resetPassword(phone, code, password).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader response) {
                LoadingManager.getInstance().dismissLoading();
                if (null == mView) {
                    return;
                }
                mView.onPasswordReset();
            }

            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }
        });
    }
}
