/*
 * Loads pages of vehicle maintenance records filtered by status and passes them to a
 * ServiceListView. The server returns only a total record count, so the page count is computed
 * here from the fixed page size of twenty. A failed load shows the error as a toast, then asks the
 * view for its failure state.
 */
package account.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MaintanceListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.maintain.web.view.ServiceListView;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;

/**
 * discription:保养列表
 */
public class MaintainListPresenter extends BasePresenter<ServiceListView> {

    public MaintainListPresenter(Context context) {
        super(context);
    }

    /**
     * 加载车辆保养列表
     */
    public void loadMaintainList(String status, final int page) {
        ApiClient.getInstance().getMaintainApi(mContext).getMaintainList(page, 20, status)
                .subscribe(new ErrorSubscriber<MaintanceListResponse>(mContext) {
                    @Override
                    public void onCustomNext(MaintanceListResponse vehicleMaintainListBean) {
                        if (mView == null) {
                            return;
                        }
                        MaintanceListResponse.DataBean data = vehicleMaintainListBean.getData();
                        // A response without data leaves the view untouched.
                        if (data != null) {
                            // Ceiling division by the page size: total 45 gives (45 + 19) / 20 = 3
                            // pages, total 40 gives 2, and total 0 gives 0.
                            int totalPages = (data.getTotal() + 20 - 1) / 20;
                            mView.showVehicleList(page, totalPages, data.getMaintainlist());
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        ToastUtils.showToast(mContext,e.getMessage());
                        if (mView == null) {
                            return;
                        }
                        mView.showLoadFailed();
                    }
                });
    }
}
