/*
 * Loads and saves the signed-in user's profile and the service phone number, pushing each result
 * to the attached UserListener view. Each method starts a request from ApiClient and handles only
 * the success path in an ErrorSubscriber's onCustomNext. LoginManager serves as the shared user
 * cache: loadUserInfo reads it first and fills it after a fetch, and the two update methods save
 * the edited user once the server accepts it. Callbacks check mView for null because the view may
 * be gone when the response arrives.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.PhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.UserInfoRespones;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.UserListener;

public class UserInfoPresenter extends BasePresenter<UserListener> {

    public void loadServicePhone(final Context context) {
        // Requests the phone with a fixed key and hands only getData().getPhone() to the view.
        ApiClient.getInstance().getServiceApi(context).getPhone("linkupdatetel").subscribe(new ErrorSubscriber<PhoneResponse>(context) {

            @Override
            public void onCustomNext(PhoneResponse respones) {
                if (mView == null) {
                    return;
                }
                mView.onServicePhoneLoaded(respones.getData().getPhone());

            }
        });
    }

    public void loadUserInfo(final Context context) {

        // A cached user skips the request entirely and is delivered synchronously; only a null
        // cache triggers a fetch.
        final Userinfo userinfo = LoginManager.getInstance().getUserinfo();

        if (userinfo == null) {

            ApiClient.getInstance().getUserApi(context).getUserInfo().subscribe(new ErrorSubscriber<UserInfoRespones>(context) {
                @Override
                public void onCustomNext(UserInfoRespones response) {
                    Userinfo userinfo = response.getData().getUser();

                    // Because this return comes before the two LoginManager calls, a response that
                    // arrives after the view has detached is neither saved nor kept in memory.
                    if (mView == null) {
                        return;
                    }
                    mView.onUserUpdated(userinfo);
                    // The fetched user is both persisted and set as the in-memory copy, so the
                    // next call takes the cached branch.
                    LoginManager.getInstance().saveUserInfo(userinfo);
                    LoginManager.getInstance().setUserinfo(userinfo);
                }
            });

        } else {
            if (mView == null) {
                return;
            }
            mView.onUserUpdated(userinfo);

        }
    }

    public void updateUserInfo(final Context context, final Userinfo userinfo) {
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.loading_update_message));
        ApiClient.getInstance().getUserApi(context).updateUserInfo(userinfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader header) {
                LoadingManager.getInstance().dismissLoading();
                // Saving happens before the view check, so the change is stored even when no view
                // remains to be told.
                LoginManager.getInstance().saveUserInfo(userinfo);
                if (mView == null) {
                    return;
                }
                mView.onUserInfoSaved();
            }
        });
    }
    public void submitUserInfo(final Context context, final Userinfo userinfo) {
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.loading_update_message));
        // Same flow as updateUserInfo, but through the updateUserProfile endpoint.
        ApiClient.getInstance().getUserApi(context).updateUserProfile(userinfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomNext(BaseHeader response) {
                LoadingManager.getInstance().dismissLoading();
                LoginManager.getInstance().saveUserInfo(userinfo);
                if (mView == null) {
                    return;
                }
                mView.onUserInfoSaved();
            }
        });
    }
}
