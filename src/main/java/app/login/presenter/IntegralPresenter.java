/*
 * Fetches the config value stored under the key integralInstructions and hands the raw string to
 * the view; there is no loading dialog, and a null view or null data drops the result.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ConfigResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.login.view.ValueView;
import app.net.observer.ErrorSubscriber;

/**
 * Function: 积分说明
 */

public class IntegralPresenter extends BasePresenter<ValueView> {

    public IntegralPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 获取积分说明
     */
    public void loadIntegralInstructions() {
        ApiClient.getInstance().getCommonApi(this.mContext).getConfig("integralInstructions")
                .subscribe(new ErrorSubscriber<ConfigResponse>(mContext) {

                    @Override
                    public void onCustomNext(ConfigResponse response) {
                        if (null == mView) {
                            return;
                        }
                        ConfigResponse.DataBean data = response.getData();
                        if(data != null){
                            // The value is passed as it is, with no parsing or empty check, so a
                            // null or empty value reaches showValue unchanged.
                            String userAgreements = data.getValue();
                            mView.showValue(userAgreements);
                        }
                    }

                });
    }

}
