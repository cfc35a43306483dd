/*
 * Fetches one page of activity records from the activity API and hands the page number, total page
 * count and records to the ActivityRegisterListener; when the request fails, the view gets
 * onRecordsEmpty instead, after the base error handling runs.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MyActivityResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.ui.callback.ActivityRegisterListener;

public class ActivityPresenter extends BasePresenter<ActivityRegisterListener>{
    public void loadActivities(Context context, final int page, String openType){
        // The page size is fixed at 20. The given page and openType are passed through, and page
        // is echoed back to the view so it knows which page the records belong to.
        ApiClient.getInstance().activityApi(context).getMyActivities(20, page, openType)
                .subscribe(new ErrorSubscriber<MyActivityResponse>(context){
                    @Override
                    public void onCustomNext(MyActivityResponse activityResponse) {
                        MyActivityResponse.DataBean data = activityResponse.getData();
                        if(mView==null) return;
                        mView.onRecordsLoaded(page, data.getTotalPages(), data.getDatas());
                    }

                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        if(mView==null) return;
                        mView.onRecordsEmpty();
                    }
                });
    }
}
