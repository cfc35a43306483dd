/*
 * Requests the user's authentication status and forwards the whole response unchanged to a
 * UserAuthView, skipping delivery once the view is detached. It uses the Context passed to
 * checkUserAuth for both the request and the subscriber, and shows no loading indicator.
 */
package app.auth.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.UserAuthEnticationRespones;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.auth.view.UserAuthView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;

public class UserAuthPresenter extends BasePresenter<UserAuthView> {
    public void checkUserAuth(Context context){
        Observable<UserAuthEnticationRespones> observable = ApiClient.getInstance().getAuthApi(context).getUserAuth();
        observable.subscribe(new ErrorSubscriber<UserAuthEnticationRespones>(context) {
            @Override
            public void onCustomNext(UserAuthEnticationRespones authEnticationRespones) {
                if(mView == null){
                    return;
                }
                mView.showUserAuth(authEnticationRespones);
            }
        });
    }
}
