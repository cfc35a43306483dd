/*
 * Fetches one page of activity areas, twenty per page, for a use state and keywords, and reports
 * the result to the ActivityAreaListener in mView. Success passes the requested page, the server's
 * total page count and the items. Failure runs the base error handling and then tells the view the
 * list is empty.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ActivityAreaListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.ui.callback.ActivityAreaListener;
import app.net.observer.ErrorSubscriber;

/**
 * discription:活动专区
 */
public class ActivityAreaPresenter extends BasePresenter<ActivityAreaListener> {
    public void loadActivityAreas(Context context, String useState, final int page, String keywords) {
        ApiClient.getInstance().getActivityApi(context).getActivityAreaList(useState, 20, page, keywords)
                .subscribe(new ErrorSubscriber<ActivityAreaListResponse>(context) {
                    @Override
                    public void onCustomNext(ActivityAreaListResponse activityAreaResponse) {
                        ActivityAreaListResponse.DataBean dataBean = activityAreaResponse.getData();
                        if (mView == null) {
                            return;
                        }
                        // The requested page number is handed back unchanged alongside the
                        // server's total page count, so the listener receives both values
                        // together.
                        mView.onAreasLoaded(page, dataBean.getTotalPages(), dataBean.getDatas());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (mView == null) {
                            return;
                        }
                        mView.onAreasEmpty();
                    }
                });
    }
}
