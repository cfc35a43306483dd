/*
 * Lists the current user's tours page by page, deletes a tour and publishes edits, sending each
 * outcome to a TourListView. Delete and publish wrap the request in a loading dialog. Both
 * callbacks dismiss that dialog before checking whether the view is still attached.
 */
package app.tour.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.tour.view.TourListView;
import app.util.ToastUtils;

public class TourListPresenter extends BasePresenter<TourListView> {

    public TourListPresenter(Context mContext) {
        super(mContext);
    }

    public void loadMyTours(int pageNumber) {
        // Only pageNumber varies between calls; the other arguments are fixed.
        ApiClient.getInstance().getTourService(mContext).getTourList("myself", "", pageNumber, 20, 0)
                .subscribe(new ErrorSubscriber<TourListGetResponse>(mContext) {
                    @Override
                    public void onCustomNext(TourListGetResponse tourListGetResponse) {
                        if (mView == null) {
                            return;
                        }
                        TourListGetResponse.Data data = tourListGetResponse.getData();
                        // Total count, total pages and the page number come from the response, not
                        // from the requested pageNumber, so the view sees what the server
                        // returned.
                        if (data != null) {
                            mView.showTourList(data.getTotal(), data.getTotalpage(),
                                    data.getPagenumber(), data.getTourbaseinfolist());
                        }
                    }

                    @Override
                    public void onCustomError(Throwable throwable) {
                        // A list error only calls showError; unlike delete and publish, no toast
                        // is shown.
                        if (mView != null) {
                            mView.showError();
                        }
                    }
                });
    }

    /**
     * The id is only echoed back to the view through onTourDeleted, while tourId is the value sent
     * to the server.
     */
    public void deleteTour(int id, String tourId) {
        LoadingManager.getInstance().showLoadingWithMessage(mContext, mContext.getString(R.string.string_loading));
        ApiClient.getInstance().getTourService(mContext).deleteTour(tourId)
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onCustomError(Throwable throwable) {
                        // After a failed delete the view hears nothing through onTourDeleted; only
                        // a toast appears.
                        LoadingManager.getInstance().dismissLoading();
                        ToastUtils.showToast(mContext, throwable.getMessage());
                    }

                    @Override
                    public void onCustomNext(BaseHeader baseAcknownHeader) {
                        // Closed before the view check, so a detached view does not leave the
                        // dialog open.
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        // Reports the caller's local id, not the tourId sent to the server.
                        mView.onTourDeleted(id);
                    }
                });
    }

    /**
     * Sends the edit as one string to the service's publishTour call. The view gets onSubmitted on
     * success, while a failure only closes the dialog and shows a toast.
     */
    public void submitEdit(String editInfo) {
        LoadingManager.getInstance().showLoadingWithMessage(mContext, mContext.getResources().getString(R.string.string_processing));
        ApiClient.getInstance().getTourService(mContext).publishTour(editInfo).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomError(Throwable throwable) {
                LoadingManager.getInstance().dismissLoading();
                ToastUtils.showToast(mContext, throwable.getMessage());
            }

            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }
                mView.onSubmitted();
            }
        });

    }
}
