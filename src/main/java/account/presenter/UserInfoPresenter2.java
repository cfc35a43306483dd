/*
 * Updates the user's details and avatar for a TagListener view. The two update methods differ only
 * in the API endpoint they call. Each shows a loading dialog, sends the Userinfo, and on success
 * saves it through LoginManager before telling the view. Avatar upload first sends the image file,
 * then stores the returned URL on the cached user info. It then pushes that user info to the
 * server through one of the two update methods, which opens a second dialog and, on success, gives
 * a second view callback.
 */
package account.presenter;

import android.content.Context;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.zalvodex.acuraapisdk.dto.Response.UploadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.callback.UploadCallback;
import app.util.ToastUtils;
import app.dialog.LoadingManager;
import app.ui.callback.TagListener;
import app.net.observer.ErrorSubscriber;

import java.util.List;

/**
 * discription:个人中心
 */
public class UserInfoPresenter2 extends BasePresenter<TagListener> {

    public UserInfoPresenter2(Context context) {
        super(context);
    }

    /**
     * 更新个人资料
     *
     */
    public void updateUserInfo(final Context context, Userinfo userInfo) {
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.progress_dialog_msg));
        ApiClient.getInstance().getUserApi(context).updateUserInfo(userInfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }

            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                LoadingManager.getInstance().dismissLoading();
                // The locally saved user info is replaced only after the server accepts the
                // change, also when the view is gone.
                LoginManager.getInstance().saveUserInfo(userInfo);
                if (mView == null) {
                    return;
                }
                mView.onUserInfoSaved();
            }
        });

    }

    /**
     * 更新用户修改信息
     *
     */
    public void updateUserProfile(final Context context, Userinfo userInfo) {
        // Mirrors updateUserInfo but calls the profile endpoint; the cache is updated after
        // success in the same order.
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.progress_dialog_msg));
        ApiClient.getInstance().getUserApi(context).updateUserProfile(userInfo).subscribe(new ErrorSubscriber<BaseHeader>(context) {
            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                LoadingManager.getInstance().dismissLoading();
            }

            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                LoadingManager.getInstance().dismissLoading();
                LoginManager.getInstance().saveUserInfo(userInfo);
                if (mView == null) {
                    return;
                }
                mView.onUserInfoSaved();
            }
        });
    }

    /**
     * 头像上传
     *
     */
    public void uploadAvatar(Context context, String fileDir, boolean fromProfile) {
        // The upload uses an UploadCallback instead of an ErrorSubscriber, and both callback paths
        // below close the dialog.
        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.common_upload));
        ApiClient.getInstance().getUploadApi(context).uploadFile(fileDir, new UploadCallback<UploadResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingManager.getInstance().dismissLoading();
                // The toast tells a missing connection, using the shared network error text, apart
                // from any other upload failure.
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.common_http_error));
                } else {
                    ToastUtils.showToast(mContext, "头像上传失败");
                }

            }

            @Override
            public void onSuccess(UploadResponse response) {
                LoadingManager.getInstance().dismissLoading();
                // When mView is null the uploaded URL is dropped: neither the cached user info nor
                // the server is updated.
                if (mView == null) {
                    return;
                }
                List<String> fileUrlList = response.getFileUrlList();
                // A null or empty URL list ends the flow here, with the dialog already closed and
                // no view call.
                if (fileUrlList != null && fileUrlList.size() != 0) {
                    // Only the first URL becomes the avatar; the view still receives the whole
                    // list.
                    String iconUrl = fileUrlList.get(0);
                    Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                    userinfo.setIconurl(iconUrl);
                    // The cache is saved before the server call, and the chosen update method
                    // saves it again on success.
                    LoginManager.getInstance().saveUserInfo(userinfo);
                    // fromProfile picks the endpoint: true calls updateUserProfile, false calls
                    // updateUserInfo, and each opens its own loading dialog.
                    if (fromProfile) {
                        updateUserProfile(context, userinfo);
                    } else {
                        updateUserInfo(context, userinfo);
                    }

                    // Called right after the update request is started, without waiting for the
                    // server's answer to it.
                    mView.onAvatarUploaded(fileUrlList);
                }
            }
        });
    }

}
