/*
 * Submits a feedback entry of a given type and content through the user API and tells a
 * CancelListener when the server accepts it. A loading dialog stays open for the length of the
 * request.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.ui.callback.CancelListener;
import app.net.observer.ErrorSubscriber;

/**
 * discription:请求
 */
public class RequestPresenter extends BasePresenter<CancelListener> {
    public void submitForm(Context context, String type, String content) {
        LoadingManager.getInstance().showLoading(context);
        ApiClient.getInstance().getUserApi(context).submitFeedback(type, content)
                .subscribe(new ErrorSubscriber<BaseHeader>(context) {
                    @Override
                    public void onCustomError(Throwable e) {
                        // Base error handling runs before the dialog closes; the view gets no call
                        // on failure.
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        // The dialog is closed before the view check, so it goes away even when
                        // mView is null.
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        mView.onFeedbackSubmitted();
                    }
                });
    }
}
