package app.order.contract.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.CommentResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;

/**
 * Sends the deposit order logout request; the result is not used and no view type is bound.
 */
public class CommentPresenter extends BasePresenter<Object> {

    public CommentPresenter(Context context) {
        super(context);
    }

    public void logoutOrder() {
        ApiClient.getInstance().getIntentionApi(mContext)
                .logoutOrder()
                .subscribe(new ErrorSubscriber<CommentResponse>(mContext) {
                    // The response is discarded.
                    @Override
                    public void onCustomNext(CommentResponse commentResponse) {

                    }
                });
    }
}
