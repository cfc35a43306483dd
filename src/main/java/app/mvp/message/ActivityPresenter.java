/*
 * Fetches one page of activities for the logged-in user's dealer and hands the list to the
 * attached view, or shows the empty state on error. Without a logged-in user no request is made
 * and the view is not touched.
 */
package app.mvp.message;

import android.content.Context;
import android.text.TextUtils;

import com.zalvodex.acuraapisdk.dto.Response.ActivityResponse;
import com.zalvodex.acuraapisdk.entity.Activitys;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.push.view.ActivityView;

import java.util.List;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    public ActivityPresenter(Context context) {
        super(context);
    }

    public void loadActivities(int pageIndex, Context context)
    {
        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
        if (userinfo == null) {
            return;
        }

        // The liked dealer code comes first; a null or empty one falls back to the user's own
        // dealer code.
        String dealercode = userinfo.getLikedealercode();
        if (TextUtils.isEmpty(dealercode)) {
            dealercode = userinfo.getDealercode();
        }

        // The page size is fixed at 20, and pageIndex goes to the service as given.
        ApiClient.getInstance().activityService(mContext)
                .getActivities(20, pageIndex, dealercode)
                .subscribe(new ErrorSubscriber<ActivityResponse>(mContext) {
                    @Override
                    public void onCustomNext(ActivityResponse activityResponse) {
                        // mView may be null by the time the response arrives, so each callback
                        // checks it before use.
                        if (mView == null)
                        {
                            return;
                        }

                        ActivityResponse.DataBean dataBean = activityResponse.getData();
                        // A response without data leaves the view unchanged, while a null list
                        // inside the data is still passed on.
                        if (dataBean != null){
                            List<Activitys> mActivities = dataBean.getCaretypelist();
                            mView.showActivities(mActivities);
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        // The base error handling runs first, then the view switches to its empty
                        // state.
                        super.onCustomError(e);
                        if (mView == null)
                        {
                            return;
                        }

                        mView.showEmpty();
                    }
                });
    }
}
