/*
 * Fetches authentication path data and hands one of its two paths to an AuthPathView. A loading
 * indicator is shown before the request and dismissed on both success and error. The view receives
 * nothing if it has been detached by the time the response arrives.
 */
package app.auth.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.UserAuthMoveRespones;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.auth.move.view.AuthPathView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.Observable;

public class AuthMovePresenter extends BasePresenter<AuthPathView> {
    public AuthMovePresenter(Context context){
        super(context);
    }
    /**
     * authType 0 selects the unauthenticated path and 1 the authenticated one; any other value
     * dismisses the indicator but shows nothing.
     */
    public void requestAuthPath(final int authType){
        LoadingManager.getInstance().showLoading(mContext);
        Observable<UserAuthMoveRespones> observable = ApiClient.getInstance().getAuthApi(mContext).getAuthMovePath();
        observable.subscribe(new ErrorSubscriber<UserAuthMoveRespones>(mContext) {
            @Override
            public void onCustomNext(UserAuthMoveRespones moveRespones) {
                // Dismissed before the view check so the indicator closes even when the view is
                // gone.
                LoadingManager.getInstance().dismissLoading();
                if(mView == null){
                    return;
                }
                switch (authType){
                    case 0:
                        mView.showAuthPath(moveRespones.getData().getUnAuthPath());
                        break;
                    case 1:
                        mView.showAuthPath(moveRespones.getData().getAuthPath());
                        break;
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                LoadingManager.getInstance().dismissLoading();
            }
        });
    }
}
