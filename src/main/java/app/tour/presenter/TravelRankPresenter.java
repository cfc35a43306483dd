/*
 * Loads the travel ranking for a set of activity ids and an awards flag, and passes it to
 * TourRankingView; failures are reported through onRankingError. Both branches return early if
 * mView is null.
 */
package app.tour.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetTravelRankListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.tour.view.TourRankingView;

import java.util.List;

public class TravelRankPresenter extends BasePresenter<TourRankingView> {

    public TravelRankPresenter(Context context) {
        super(context);
    }

    /**
     * page is not sent to the server; it is handed back to the view with the result.
     */
    public void loadRankList(final int page, List<String> activityIds, int awardsFlag) {
        // No result is kept here; each call issues a new request.
        ApiClient.getInstance().getService(mContext).getTravelRankList(activityIds, awardsFlag).subscribe(new ErrorSubscriber<GetTravelRankListResponse>(mContext) {
            @Override
            public void onCustomNext(GetTravelRankListResponse response) {
                if (mView == null)
                    return;
                GetTravelRankListResponse.DataBean data = response.getData();
                if (data != null) {
                    // The second argument is always 0. A reply without data calls nothing on the
                    // view.
                    mView.showRanking(page, 0, data.getRankingList());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                if (mView == null)
                    return;
                mView.onRankingError();
            }
        });
    }
}
