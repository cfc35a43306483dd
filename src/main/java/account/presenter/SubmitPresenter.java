/*
 * Sends a name, phone and address to the security API's submitInfo and calls the PrepareListener's
 * onInfoSubmitted on success.
 */
package account.presenter;

import android.app.Activity;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.PrepareListener;

public class SubmitPresenter extends BasePresenter<PrepareListener>{


    public void submit(Activity ctx, String name, String phone, String address){
        // The Activity serves only as the Context for the API and the subscriber; failures get no
        // view callback.
        ApiClient.getInstance().securityApi(ctx)
                .submitInfo(name, phone, address)
                .subscribe(new ErrorSubscriber<BaseHeader>(ctx){
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        if(mView==null) return;
                        mView.onInfoSubmitted();
                    }
                });
    }
}
