/*
 * Fetches one config value by key from the config service and passes its string to a ConfigView.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ConfigResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.login.view.ConfigView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;

public class ConfigPresenter extends BasePresenter<ConfigView> {

    public ConfigPresenter(Context context) {
        super(context);
    }

    public void loadConfig(String key) {
        Observable<ConfigResponse> observable =
                ApiClient.getInstance().configService(mContext).getConfig(key);

        // No error callback is overridden, so failures are left to ErrorSubscriber.
        observable.subscribe(new ErrorSubscriber<ConfigResponse>(mContext) {
            @Override
            public void onCustomNext(ConfigResponse bean) {
                // A detached view, or a response without data, gets no call. A present data object
                // passes its value even when that value is null.
                if (mView == null) {
                    return;
                }
                ConfigResponse.DataBean dataBean = bean.getData();
                if (dataBean != null) {

                    String value = dataBean.getValue();
                    mView.showConfigValue(value);
                }
            }
        });

    }
}
