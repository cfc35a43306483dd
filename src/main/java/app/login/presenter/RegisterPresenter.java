/*
 * Drives registration: requestRegisterCode asks for a code of type regist, and registerAccount
 * submits phone, code and password. Results reach an ActionView. A sent code calls onActionStart,
 * a failed send calls onActionEnd, and a finished registration calls showActionHint.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.ActionView;
import app.net.observer.ErrorSubscriber;

/**
 * 将数据部分的处理提到Presenter 处理
 * 通过调用接口 与服务器交互 获取对应的数据
 * 重点理解:
 * (1).View 为操作UI，本身不做数据的处理，数据处理由Model完成
 * (2).Presenter 作为View与Model交互的中间纽带， 处理UI 和 Model数据之间的交互
 * (3).View 和 Model 没有直接联系，通过Presenter 处理它们之间的联系
 */

public class RegisterPresenter extends BasePresenter<ActionView> {

    /**
     * 获取注册验证码
     */
    public void requestRegisterCode(Context mContext, String phone) {
        // The mContext parameter shadows the inherited field, so the caller's Context is used
        // here.
        ApiClient.getInstance().getLoginApi(mContext).sendVerifyCode(phone, "regist")
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomError(Throwable e) {
                        // super runs before the view check, so error handling happens even with no
                        // view attached.
                        super.onCustomError(e);
                        if (null == mView) {
                            return;
                        }
                        mView.onActionEnd();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        if (null == mView) {
                            return;
                        }
                        mView.onActionStart();
                    }
                });
    }


    /**
     * 注册
     */
    public void registerAccount(Context context, String phone, String code, String password) {
        // Shown before subscribing rather than in onSubscribe, and dismissed on both outcomes; a
        // failed registration goes only to the base error handling and does not reach the view.
        LoadingManager.getInstance().showLoading(context);
        ApiClient.getInstance().getLoginApi(context).register(phone, code, password).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }

            @Override
            public void onCustomNext(BaseHeader response) {
                LoadingManager.getInstance().dismissLoading();
                if (null == mView) {
                    return;
                }
                mView.showActionHint();
            }
        });
    }
}
