/*
 * Supplies user info to the UserInfoListener, preferring the copy held by LoginManager and
 * fetching from the user API only when none is held.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.UserInfoRespones;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.UserInfoListener;

public class UserInfoPresenter3 extends BasePresenter<UserInfoListener>{

    public void loadUserInfo(Context context){
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        if(userinfo!=null){
            if(mView==null) return;
            mView.onUserInfoLoaded(userinfo);
        }else{
            ApiClient.getInstance().userApi(context)
                    .getUserInfo()
                    .subscribe(new ErrorSubscriber<UserInfoRespones>(context){
                        @Override
                        public void onCustomNext(UserInfoRespones infoRespones) {
                            // After a fetch, the user goes to the view first and is then stored in
                            // LoginManager and saved. Because the mView check returns before that,
                            // a fetch with no view leaves nothing cached, and the next call
                            // fetches again.
                            Userinfo user = infoRespones.getData().getUser();
                            if(mView==null) return;
                            mView.onUserInfoLoaded(user);
                            LoginManager.getInstance().setUserinfo(user);
                            LoginManager.getInstance().saveUserInfo(user);
                        }
                    });
        }
    }
}
