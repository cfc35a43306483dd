/*
 * Supports changing the PIN through a verified phone. verifyPin sends a code, updatePin submits
 * phone, code and a validated flag under the "updatepin" scene, and loadPhone fetches a service
 * phone number. Each success maps to its own InputListener callback, and only the code request
 * also reports failure to the view.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.PhoneResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.InputListener;

public class PhonePinPresenter extends BasePresenter<InputListener>{
    public void updatePin(Context context, String phone, String code, boolean validated){
        // updatePhonePin is also used by PhonePresenter with "updatephone"; here the scene is
        // "updatepin", and the validated flag is passed through as given.
        ApiClient.getInstance().securityApi(context)
                .updatePhonePin(phone, code, validated, "updatepin")
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomNext(BaseHeader response) {
                        if (mView==null) return;
                        mView.onSmsChecked();
                    }
                });
    }

    public void loadPhone(Context context){
        // The number is looked up by the key "linkupdatetel", and only the phone field of the
        // response data reaches the view.
        ApiClient.getInstance().contactApi(context)
                .getPhone("linkupdatetel")
                .subscribe(new ErrorSubscriber<PhoneResponse>(context){
                    @Override
                    public void onCustomNext(PhoneResponse response) {
                        if (mView==null) return;
                        mView.onServicePhoneLoaded(response.getData().getPhone());
                    }
                });
    }


    /**
     * Sends a code under the "updatepin" scene to the phone argument.
     */
    public void verifyPin(Context context, String phone){
        ApiClient.getInstance().userApi(context)
                .sendVerifyCode(phone, "updatepin")
                .subscribe(new ErrorSubscriber<BaseHeader>(context){
                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        if (mView==null) return;
                        mView.onCodeSendFailed();
                    }
                    @Override
                    public void onCustomNext(BaseHeader baseResponse) {
                        if(mView==null) return;
                        mView.onCodeSent();
                    }
                });
    }
}
