/*
 * Supplies a destination-detail screen with the first saved navigation destination, a service
 * phone number looked up from a destination and the device location, and fire-and-forget
 * navigation reports. When ResourcesBeans.isTourist is set, the destination comes from the cached
 * ResourcesBeans.mNaviList instead of the network. Each network call goes through ApiClient and an
 * ErrorSubscriber. Every callback that touches the view first checks mView, because mView can be
 * null when a response arrives.
 */
package app.navi.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zalvodex.acuraapisdk.dto.Response.NaviListResponse;
import com.zalvodex.acuraapisdk.dto.Response.PhoneResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Destination;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.navi.view.DestinationDetailView;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;

import java.util.List;

/**
 * 目的地
 */

public class DestinationPresenter extends BasePresenter<DestinationDetailView> {

    public DestinationPresenter(Context mContext) {
        super(mContext);
    }


    public void loadFirstDestination() {

        // Tourist mode reads the cached list synchronously. Here a first destination is shown only
        // when its status is 0; any other status, or an empty list, yields showDestination(null).
        if (ResourcesBeans.isTourist) {
            List<Destination> destinations = ResourcesBeans.mNaviList.getData().getDestinationlist();
            if (mView == null) {
                return;
            }
            if (destinations != null && destinations.size() > 0) {
                Destination destination = destinations.get(0);
                if (destination.getStatus() == 0) {
                    mView.showDestination(destination);
                } else {
                    mView.showDestination(null);
                }
            } else {
                mView.showDestination(null);
            }

        } else {
            // Network mode hides the first destination only when its status is 1, so other
            // non-zero statuses are still shown, unlike the tourist branch. A response with null
            // data makes no view call at all.
            ApiClient.getInstance().naviService(mContext).fetchNaviList().subscribe(new ErrorSubscriber<NaviListResponse>(mContext) {

                @Override
                public void onCustomNext(NaviListResponse naviListResponse) {
                    if (mView == null) {
                        return;
                    }
                    NaviListResponse.DataBean data = naviListResponse.getData();
                    if (data != null) {
                        List<Destination> destinations = data.getDestinationlist();
                        if (destinations != null && destinations.size() > 0) {
                            Destination destination = destinations.get(0);
                            if (destination.getStatus() == 1) {
                                mView.showDestination(null);
                            } else {
                                mView.showDestination(destination);
                            }
                        } else {
                            mView.showDestination(null);
                        }
                    }
                }

                @Override
                public void onCustomError(Throwable throwable) {
                    // Base error handling runs first, then the view is told to show its error
                    // state.
                    super.onCustomError(throwable);
                    if (mView != null) {
                        mView.showError();
                    }
                }
            });
        }
    }

    /**
     * Looks up a service phone for the destination, sending the location's coordinates and address
     * parts. With a null location, all six location fields are sent as empty strings.
     */
    public void fetchPhone(String destinationId, AMapLocation aMapLocation) {
        ApiClient.getInstance().phoneService(mContext).queryPhone(destinationId,
                aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude()),
                aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude()),
                aMapLocation == null ? "" : aMapLocation.getAddress(),
                aMapLocation == null ? "" : aMapLocation.getProvince(),
                aMapLocation == null ? "" : aMapLocation.getCity(),
                aMapLocation == null ? "" : aMapLocation.getDistrict()).subscribe(new ErrorSubscriber<PhoneResponse>(mContext) {
            @Override
            public void onCustomNext(PhoneResponse phoneResponse) {
                if (mView == null) {
                    return;
                }
                PhoneResponse.DataBean data = phoneResponse.getData();
                if (data != null) {
                    mView.showPhone(data.getPhone());
                }
            }

            // Only a toast with the error message is shown; super.onCustomError is not called and
            // the view gets no callback.
            @Override
            public void onCustomError(Throwable throwable) {
                ToastUtils.showToast(DestinationPresenter.this.mContext, throwable.getMessage());
            }
        });
    }

    /**
     * Sends a navigation report string. Both result callbacks are empty, so success and failure
     * leave the view untouched and the caller gets no feedback.
     */
    public void submitReport(String s) {

        ApiClient.getInstance().naviService(mContext).reportNavi(s).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {

            }

            @Override
            public void onCustomError(Throwable throwable) {

            }
        });
    }
}
