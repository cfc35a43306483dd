/*
 * Fetches one page of a user's repairs for a RepairListView and broadcasts the response's count of
 * repairs without comments over EventBus.
 */
package app.repair.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.RepairListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.event.CommentCountEvent;
import app.net.observer.ErrorSubscriber;
import app.repair.view.RepairListView;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RepairListPresenter extends BasePresenter<RepairListView> {
    public RepairListPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * @param pageNumber 页码
     * @param userSid
     */
    public void loadRepairs(int pageNumber, String userSid) {
        ApiClient.getInstance().getRepairService(mContext).getRepairList(20, pageNumber, userSid)
                .subscribe(new ErrorSubscriber<RepairListResponse>(mContext) {
                    @Override
                    public void onCustomNext(RepairListResponse repairListResponse) {
                        // The view can be detached before the response arrives; if it is, nothing
                        // is shown or posted.
                        if (mView == null) {
                            return;
                        }
                        if (repairListResponse != null) {
                            mView.showRepairs(repairListResponse.getRepairs());
                            // Any subscriber to CommentCountEvent on the default bus receives the
                            // uncommented count taken from this response.
                            EventBus.getDefault().post(new CommentCountEvent(repairListResponse.getNoCommentCount()));
                        }
                    }

                    @Override
                    public void onCustomError(Throwable throwable) {
                        // A failure shows the throwable's message as a toast and calls showError,
                        // but only while a view is attached.
                        if (mView != null) {
                            ToastUtils.showToast(mContext, throwable.getMessage());
                            mView.showError();
                        }
                    }
                });
    }
}
