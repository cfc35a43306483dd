package app.tour.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetTravelRankListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.tour.view.TourRankingView;

import java.util.List;

/**
 * Presenter for the travel ranking list.
 */
public class TravelRankPresenter extends BasePresenter<TourRankingView> {

    public TravelRankPresenter(Context context) {
        super(context);
    }

    /**
     * rankType is not sent to the server; it only tells the view which ranking the result belongs
     * to.
     */
    public void loadRankList(final int rankType, List<String> modelCodes, int page) {
        ApiClient.getInstance().getService(mContext).getTravelRankList(modelCodes, page).subscribe(new ErrorSubscriber<GetTravelRankListResponse>(mContext) {
            @Override
            public void onCustomNext(GetTravelRankListResponse response) {
                if (mView == null)
                    return;
                GetTravelRankListResponse.DataBean data = response.getData();
                if (data != null) {
                    // The second argument is always 0 here.
                    mView.showRanking(rankType, 0, data.getRankingList());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                // Errors are reported to the view only while it is still attached.
                if (mView == null)
                    return;
                mView.onRankingError();
            }
        });
    }
}
