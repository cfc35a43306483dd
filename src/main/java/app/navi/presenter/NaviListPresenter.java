/*
 * Loads the list of navigation destinations for a list screen, either from the cached
 * ResourcesBeans.mNaviList in tourist mode or from the navi list request. Results reach
 * DestinationListView as a list or an empty state, and network callbacks check mView before use.
 */
package app.navi.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.navi.view.DestinationListView;
import app.net.observer.ErrorSubscriber;

import java.util.List;

/**
 * 司乘路线业务逻辑
 */

public class NaviListPresenter extends BasePresenter<DestinationListView> {

    public NaviListPresenter(Context mContext) {
        super(mContext);
    }

    public void loadDestinations() {

        // In tourist mode, a null or empty cached list becomes showEmpty.
        if (ResourcesBeans.isTourist) {
            List<Destination> destinations = ResourcesBeans.mNaviList.getData().getDestinationlist();
            if (mView == null) {
                return;
            }
            if (destinations != null && destinations.size() > 0) {
                mView.showDestinations(destinations);
            } else {
                mView.showEmpty();
            }
        } else {
            ApiClient.getInstance().naviService(mContext).fetchNaviList().subscribe(new ErrorSubscriber<NaviListResponse>(mContext) {
                @Override
                public void onCustomNext(NaviListResponse naviListResponse) {
                    if (mView == null) {
                        return;
                    }
                    NaviListResponse.DataBean data = naviListResponse.getData();
                    if (data != null) {
                        // There is no emptiness check here, so an empty or null list from the
                        // server reaches showDestinations as is. A null data block shows nothing.
                        mView.showDestinations(data.getDestinationlist());
                    }
                }

                @Override
                public void onCustomError(Throwable throwable) {
                    if (mView != null) {
                        mView.showEmpty();
                    }
                }

            });
        }
    }
}
