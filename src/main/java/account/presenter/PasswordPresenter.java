/*
 * Resets the password and sends the reset verification request, mapping outcomes to three
 * ToggleListener callbacks: onToggle after a successful reset, onOpen when the code request
 * succeeds and onClose when it fails.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.ToggleListener;

public class PasswordPresenter extends BasePresenter<ToggleListener>{
    public void resetPassword(Context context, String password, String phone, String code){
        // The password, phone and code go to the reset endpoint unchanged; only success notifies
        // the view.
        ApiClient.getInstance().userApi(context)
                .resetPassword(password, phone, code)
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader baseResponse) {
                        if(mView==null) return;
                        mView.onToggle();
                    }
                });
    }


    public void checkResetCode(Context context, String code){
        // code is passed as the first argument of sendVerifyCode with the scene "resetpw";
        // failures reach onClose after the base error handling.
        ApiClient.getInstance().userApi(context)
                .sendVerifyCode(code, "resetpw")
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader response) {
                        if (mView==null) return;
                        mView.onOpen();
                    }
                   @Override
                   public void onCustomError(Throwable t) {
                       super.onCustomError(t);
                       if (mView==null) return;
                       mView.onClose();
                   }
                });
    }
}
