/*
 * Changes the account phone number through three requests: sendPhoneCode sends a code under the
 * "updatephone" scene, verifyPhone checks a code, and updatePhone submits the new phone with its
 * code and flag. Each success has its own MultiActionListener callback; only the code request
 * reports failure to the view.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.MultiActionListener;

public class PhonePresenter extends BasePresenter<MultiActionListener>{
    public void updatePhone(final Context context, String phone, String code, boolean flag){
        // The submit dialog is shown before the request and dismissed in onCustomNext once the
        // server accepts the change.
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.submit_str));
        ApiClient.getInstance().securityApi(context)
                .updatePhonePin(phone, code, flag, "updatephone")
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader response) {
                        LoadingManager.getInstance().dismissLoading();
                        if(mView==null) return;
                        mView.onPhoneUpdated();
                    }
                });
    }


    public void sendPhoneCode(Context context, String phone){
        // The phone is sent with the scene "updatephone", the same scene that updatePhone passes
        // to updatePhonePin.
        ApiClient.getInstance().userApi(context)
                .sendVerifyCode(phone, "updatephone")
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader baseResponse) {
                        if(mView==null) return;
                        mView.onCodeSent();
                    }

                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        if(mView==null) return;
                        mView.onCodeSendFailed();
                    }
                });
    }



    public void verifyPhone(Context context, String code){
        // checkPhone receives only the code; success calls onPhoneVerified, and failures get no
        // view callback here.
        ApiClient.getInstance().userApi(context)
                .checkPhone(code)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader baseResponse) {
                        if(mView==null) return;
                        mView.onPhoneVerified();
                    }
                });
    }
}
