/*
 * Loads one day's drive report for the logged-in vehicle and passes it to a DriveReportView. The
 * device IMEI comes from the mirror stored in LoginManager. The loading dialog is shown on
 * subscribe and dismissed on both outcomes; after that, the view, if still attached, gets either
 * the report or its empty state.
 */
package app.drive.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetOneReportResponse;
import com.zalvodex.acuraapisdk.entity.DriveReportInfo;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import drive.rank.view.DriveReportView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

public class ReportPresenter extends BasePresenter<DriveReportView> {


    public ReportPresenter(Context context) {
        super(context);
    }

    /**
     * 加载某一天驾驶数据
     */
    public void loadReport(String date, String type) {
        // Requires LoginManager to hold a mirror already, because getImei is called on it
        // directly. With none, the call fails before any request starts.
        String imei = LoginManager.getInstance().getRearviewMirror().getImei();

        ApiClient.getInstance().driveService(mContext).getOneReport(date, imei, type)
                .subscribe(new ErrorSubscriber<GetOneReportResponse>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        LoadingManager.getInstance().showLoading(ReportPresenter.this.mContext);
                    }

                    @Override
                    public void onCustomNext(GetOneReportResponse bean) {
                        LoadingManager.getInstance().dismissLoading();
                        if (mView == null) {
                            return;
                        }
                        GetOneReportResponse.DataBean dataBean = bean.getData();
                        // When the response has no data object, the view gets no call at all and
                        // keeps whatever it showed before. A present data object passes its report
                        // info even if that is null.
                        if (dataBean != null) {
                            DriveReportInfo data = dataBean.getReportInfo();
                            mView.showReport(data);
                        }
                    }

                    @Override
                    public void onCustomError(Throwable t) {
                        super.onCustomError(t);
                        LoadingManager.getInstance().dismissLoading();
                        // As in onCustomNext, the view may have detached by now.
                        if (mView == null) {
                            return;
                        }
                        mView.showEmptyState();
                    }
                });
    }
}
