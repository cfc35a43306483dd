/*
 * Presenter for the home screen. Each public method issues one request through ApiClient and
 * passes the unwrapped payload to the attached HomeView. Responses are handled in ErrorSubscriber
 * callbacks, and every view call is guarded by a null check on the inherited mView, so a reply
 * that arrives while no view is set is dropped. In tourist mode several loaders skip the network
 * and serve data cached in ResourcesBeans instead. The methods share no state in this class and
 * can be called in any order; some use the Context passed in, others the one given to the
 * constructor.
 */
package home.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.zalvodex.acuraapisdk.dto.Response.BannerResponse;
import com.zalvodex.acuraapisdk.dto.Response.CheckServiceUpdateResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerPhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.LimitResponse;
import com.zalvodex.acuraapisdk.dto.Response.PhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.RecommendListResponse;
import com.zalvodex.acuraapisdk.dto.Response.TokenCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuraapisdk.entity.Banner;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.MainActivity;

import app.api.ApiClient;
import app.net.observer.ErrorSubscriber;
import app.util.ToastUtils;
import home.view.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to HomeView; mContext and mView come from BasePresenter.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(Context context) {
        super(context);
    }

    /**
     * The returned header is never read; success runs an empty callback.
     */
    public void loadHeader(Context context) {
        ApiClient.getInstance()
                .mainApi(context)
                .resetSession()
                .subscribe(new ErrorSubscriber<BaseHeader>(context) {
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                    }
                });
    }

    /**
     * Shows only the status from the service update info; checkServiceUpdate uses a different
     * endpoint and also passes the phone.
     */
    public void checkServiceStatus(Context context) {
        ApiClient.getInstance()
                .mainApi(context)
                .getServiceUpdateInfo()
                .subscribe(new ErrorSubscriber<CheckServiceUpdateResponse>(context) {
                    @Override
                    public void onCustomNext(CheckServiceUpdateResponse updateResponse) {
                        if (mView == null) return;
                        CheckServiceUpdateResponse.DataBean dataBean = updateResponse.getData();
                        // A missing data bean leaves the view unchanged instead of showing a
                        // default status.
                        if (dataBean != null) {
                            mView.showUpdateStatus(dataBean.getStatus());
                        }
                    }
                });
    }

    public void loadWeather(String city, String cityCode) {
        // Tourist mode with cached weather answers from ResourcesBeans and returns without a
        // request; a tourist with no cache falls through to the network call below.
        if (ResourcesBeans.isTourist && ResourcesBeans.mWeatherData != null) {
            WeatherResponse.DataBean.WeatherBean weatherBean =
                    ResourcesBeans.mWeatherData.getData().getWeather();
            if (mView == null) return;
            mView.showWeather(weatherBean);
            return;
        }
        ApiClient.getInstance()
                .mainApi(mContext)
                .getWeather(city, cityCode)
                .subscribe(new ErrorSubscriber<WeatherResponse>(mContext) {

                    @Override
                    public void onCustomError(Throwable ex) {
                        // Failure only shows a toast saying the weather could not be loaded; the
                        // view is not told, so it keeps whatever it showed before.
                        ToastUtils.showToast(mContext, "获取天气信息失败！");
                    }

                    @Override
                    public void onCustomNext(WeatherResponse response) {
                        if (mView == null) return;
                        // Both the response and its data are null-checked, and either being null
                        // skips the view update.
                        if (response != null) {
                            WeatherResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                WeatherResponse.DataBean.WeatherBean weatherBean =
                                        dataBean.getWeather();
                                mView.showWeather(weatherBean);
                            }
                        }
                    }
                });
    }

    public void loadUnreadMessages(Context context) {
        // Tourist mode works out the badge locally from the cached message list instead of asking
        // the server; the casts below need the context to be a MainActivity.
        if (ResourcesBeans.isTourist) {
            List<PushMsg> messagelist =
                    ResourcesBeans.mMsgList.getData().getMessagelist();
            // Each read message clears the badge; the first unread one sets it and stops
            for (PushMsg pushMsg : messagelist) {
                // A status of 0 counts as unread. Example: statuses 1, 1, 0, 1 call
                // refreshHomeFragment(0) twice, then refreshHomeFragment(1) once and stop; an
                // empty list calls nothing.
                if (pushMsg.getStatus() != 0) {
                    ((MainActivity) context).refreshHomeFragment(0);
                    continue;
                }
                // The view check guards only the unread branch; read messages refresh through the
                // activity even when no view is set.
                if (mView == null) return;
                ((MainActivity) context).refreshHomeFragment(1);
                break;
            }
            // Returning here keeps tourist mode from also calling the unread-count endpoint.
            return;
        }
        ApiClient.getInstance()
                .messageApi(context)
                .getUnreadCount()
                .subscribe(new ErrorSubscriber<UnreadResponse>(context) {


                    @Override
                    public void onCustomNext(UnreadResponse unreadResponse) {
                        if (mView == null) return;
                        UnreadResponse.UnreadData data = unreadResponse.getData();
                        // The data object goes to the view without a null check of its own, so the
                        // view gets whatever the server returned.
                        mView.showUnread(data);
                    }
                });
    }

    public void checkToken() {
        ApiClient.getInstance()
                .mainApi(mContext)
                .checkToken()
                .subscribe(new ErrorSubscriber<TokenCheckResponse>(mContext) {

                    @Override
                    public void onCustomNext(TokenCheckResponse tokenCheckResponse) {
                        if (mView == null) return;
                        if (tokenCheckResponse != null) {
                            TokenCheckResponse.DataBean data = tokenCheckResponse.getData();
                            // The expiry value goes to the view unchanged; the view decides what
                            // it means.
                            mView.onTokenChecked(data.getExpire());
                        }
                    }
                });
    }

    /**
     * Uses the activity API rather than the main API used by the other loaders.
     */
    public void loadRecommendations(Context context) {
        ApiClient.getInstance()
                .activityApi(context)
                .getRecommendList()
                .subscribe(new ErrorSubscriber<RecommendListResponse>(context) {

                    @Override
                    public void onCustomError(Throwable ex) {
                        // The base error handling runs first, then the view is told so it can show
                        // its error state.
                        super.onCustomError(ex);
                        if (mView == null) return;
                        mView.showRecommendError();
                    }

                    @Override
                    public void onCustomNext(RecommendListResponse recommendListResponse) {
                        List<ActivityArea> recommendList =
                                recommendListResponse.getData().getRecommendList();
                        if (mView == null) return;
                        mView.showRecommend(recommendList);
                    }
                });
    }

    public void callServiceHotline(String vin, AMapLocation aMapLocation) {
        // In tourist mode the dialog opens with a fixed number, and no location or request is
        // needed.
        if (ResourcesBeans.isTourist) {
            if (mView == null) return;
            mView.showCallDialog(vin, "400-000-0000");
            return;
        }
        // Without a location the request cannot be built, so the user gets a toast saying the
        // service call is not possible and nothing else happens.
        if (aMapLocation == null) {
            ToastUtils.show(mContext, "获取位置信息失败，无法拨打服务电话！");
            return;
        }
        // Coordinates are sent as strings through String.valueOf; for example, a longitude of
        // 116.4 becomes "116.4".
        ApiClient.getInstance()
                .mainApi(mContext)
                .queryPhone(vin,
                        String.valueOf(aMapLocation.getLongitude()),
                        String.valueOf(aMapLocation.getLatitude()),
                        aMapLocation.getAddress(),
                        aMapLocation.getProvince(),
                        aMapLocation.getCity(),
                        aMapLocation.getDistrict())
                .subscribe(new ErrorSubscriber<PhoneResponse>(mContext) {


                    @Override
                    public void onCustomNext(PhoneResponse phoneResponse) {
                        if (mView == null) return;
                        if (phoneResponse != null) {
                            PhoneResponse.DataBean data = phoneResponse.getData();
                            if (data != null) {
                                // The captured vin is reused, so the dialog names the same vehicle
                                // the lookup was made for.
                                mView.showCallDialog(vin, data.getPhone());
                            }
                        }
                    }

                });
    }


    /**
     * Loads the driving limit of the place at this longitude and latitude.
     */
    public void loadLimit(String longitude, String latitude) {
        // Same cache rule as the weather loader: a tourist with cached limit data gets it
        // directly, and anyone else goes through the request below.
        if (ResourcesBeans.isTourist && ResourcesBeans.mLimitData != null) {
            String limit = ResourcesBeans.mLimitData.getData().getLimit();
            if (mView == null) return;
            mView.showLimit(limit);
            return;
        }
        ApiClient.getInstance()
                .mainApi(mContext)
                .getLimit(longitude, latitude)
                .subscribe(new ErrorSubscriber<LimitResponse>(mContext) {


                    @Override
                    public void onCustomNext(LimitResponse limitResponse) {
                        if (mView == null) return;
                        if (limitResponse != null) {
                            LimitResponse.DataBean data = limitResponse.getData();
                            if (data != null) {
                                String limit = data.getLimit();
                                mView.showLimit(limit);
                            }
                        }
                    }
                });
    }

    public void loadDealerPhone(Context context) {
        ApiClient.getInstance()
                .mainApi(context)
                .getDealerPhone()
                .subscribe(new ErrorSubscriber<DealerPhoneResponse>(context) {


                    @Override
                    public void onCustomNext(DealerPhoneResponse s) {
                        if (mView == null) return;
                        if (s != null) {
                            DealerPhoneResponse.DataBean data = s.getData();
                            if (data != null) {
                                // Only the phone field of the response reaches the view.
                                mView.showDealerPhone(data.getPhone());
                            }
                        }
                    }
                });
    }

    public void loadBanners() {
        ApiClient.getInstance()
                .mainApi(mContext)
                .getBanners()
                .subscribe(new ErrorSubscriber<BannerResponse>(mContext) {

                    @Override
                    public void onCustomError(Throwable ex) {
                        // Unlike the recommendation loader, this error handler does not call the
                        // base onCustomError; it only lets the view show its banner error state.
                        if (mView != null) {
                            mView.showBannerError();
                        }
                    }

                    @Override
                    public void onCustomNext(BannerResponse bannerResponse) {
                        if (mView == null) return;
                        if (bannerResponse != null) {
                            BannerResponse.DataBean data = bannerResponse.getData();
                            if (data != null) {
                                List<Banner> carouselList = data.getCarouselList();
                                // A null or empty carousel returns early, so the view keeps its
                                // current banners instead of receiving empty lists.
                                if (carouselList == null || carouselList.size() == 0)
                                    return;
                                // The three lists are filled in step with carouselList, so index i
                                // in each describes carouselList.get(i); two banners give three
                                // lists of two entries each.
                                List<String> bannerImageUrl = new ArrayList<>();
                                List<String> bannerTitleUrl = new ArrayList<>();
                                List<Integer> bannerTypeList = new ArrayList<>();
                                for (Banner carusel : carouselList) {
                                    bannerImageUrl.add(carusel.getImageUrl());
                                    bannerTitleUrl.add(carusel.getTitle());
                                    bannerTypeList.add(carusel.getType());
                                }
                                mView.showBanners(carouselList,
                                        bannerTypeList,
                                        bannerImageUrl,
                                        bannerTitleUrl);
                            }
                        }

                    }
                });
    }

    /**
     * Calls the checkServiceUpdate endpoint rather than getServiceUpdateInfo, and hands the
     * caller's type back unchanged with the result.
     */
    public void checkServiceUpdate(Context context, int type) {
        ApiClient.getInstance()
                .mainApi(context)
                .checkServiceUpdate()
                .subscribe(new ErrorSubscriber<CheckServiceUpdateResponse>(context) {
                    @Override
                    public void onCustomNext(CheckServiceUpdateResponse updateResponse) {
                        if (mView == null) return;
                        CheckServiceUpdateResponse.DataBean dataBean = updateResponse.getData();
                        if (dataBean != null) {
                            // The phone from the response fills the view's serviceName parameter.
                            mView.showServiceStatus(dataBean.getStatus(),
                                    dataBean.getPhone(),
                                    type);
                        }

                    }
                });
    }

}
