/*
 * Sends the tour list's requests (tours by tag, the tag list, adding and cancelling likes), feeds
 * the results to a TourDetailView from app.tour.view, and builds the local list of sort choices.
 * Every success branch returns early when mView is null. Tours are requested with a fixed scope
 * and page size. Only the tour load reports failures to the view; tag and like errors are dropped.
 */
package app.tour.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourSortWay;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.tour.view.TourDetailView;

import java.util.ArrayList;
import java.util.List;

public class TourListPresenter2 extends BasePresenter<TourDetailView> {

    public TourListPresenter2(Context context) {
        super(context);
    }

    public void cancelPraise(String tourId, final int status) {
        // status is not sent to the server. It is handed to onStatusUpdated once the cancel
        // succeeds, so the caller decides the resulting state.
        ApiClient.getInstance().getService(mContext).cancelTravelPraise(tourId).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                if (mView == null)
                    return;
                mView.onStatusUpdated(status);
            }

            @Override
            public void onCustomError(Throwable e) {

            }
        });
    }

    /**
     * Builds a new list on each call with two options: tag id 1, checked by default, and tag id 2,
     * unchecked. The names are display labels.
     */
    public List<TourSortWay> getSortWays() {
        List<TourSortWay> sortWayList = new ArrayList<>();
        TourSortWay tagSort = new TourSortWay();
        tagSort.setTagId(1);
        tagSort.setTagName("按时间排序");
        tagSort.setChecked(true);
        sortWayList.add(tagSort);
        TourSortWay praiseSort = new TourSortWay();
        praiseSort.setTagId(2);
        praiseSort.setTagName("按点赞排序");
        sortWayList.add(praiseSort);
        return sortWayList;
    }

    public void loadTours(String tagId, int page, int sortWay) {
        ApiClient.getInstance().getService(mContext)
                .getTourList("all", tagId, page, 20, sortWay).subscribe(new ErrorSubscriber<TourListGetResponse>(mContext) {
            @Override
            public void onCustomNext(TourListGetResponse response) {
                if (mView == null)
                    return;
                TourListGetResponse.Data data = response.getData();
                // Total, total pages and the current page number come from the reply rather than
                // from the arguments, so the view pages by what the server reports.
                if (data != null) {
                    mView.showTours(data.getTotal(), data.getTotalpage(), data.getPagenumber(), data.getTourbaseinfolist());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
                // Like the success path this checks mView, so an error after the view is
                // detached is ignored.
                if (mView == null)
                    return;
                mView.showError();
            }
        });
    }

    public void loadTags() {
        ApiClient.getInstance().getService(mContext).getTourTags().subscribe(new ErrorSubscriber<TourTagGetResponse>(mContext) {
            @Override
            public void onCustomNext(TourTagGetResponse response) {
                if (mView == null)
                    return;
                TourTagGetResponse.Data data = response.getData();
                // Tags are shown only when the reply has data; otherwise nothing reaches the view.
                if (data != null) {
                    mView.showTags(data.getTourinfotaglist());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
            }
        });
    }

    /**
     * The status argument is passed to onStatusChanged only after a successful like.
     */
    public void praiseTour(String tourId, final int status) {
        // A failed like leaves the view untouched, because the error handler is empty.
        ApiClient.getInstance().getService(mContext).praiseTravel(tourId).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                if (mView == null)
                    return;
                mView.onStatusChanged(status);
            }

            @Override
            public void onCustomError(Throwable e) {
            }
        });
    }
}
