/*
 * Callbacks through which HomePresenter delivers home-screen data, one per loader, plus error
 * hooks for banners and recommendations.
 */
package home.view;

import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.entity.ActivityArea;
import com.zalvodex.acuraapisdk.entity.Banner;

import java.util.List;

public interface HomeView {

    void showUpdateStatus(int status);

    void onTokenChecked(int expire);

    /**
     * serviceName receives the phone from the service update response; type is the caller's value
     * passed back.
     */
    void showServiceStatus(int status, String serviceName, int type);

    void showBannerError();

    void showDealerPhone(String phoneNumber);

    /**
     * The three lists run parallel to carouselList, index for index.
     */
    void showBanners(List<Banner> carouselList, List<Integer> bannerTypeList,
                     List<String> bannerImageUrl, List<String> bannerTitleUrl);

    void showLimit(String limit);

    void showCallDialog(String vin, String phoneNumber);

    void showUnread(UnreadResponse.UnreadData data);

    void showRecommendError();

    void showRecommend(List<ActivityArea> recommend);

    void showWeather(WeatherResponse.DataBean.WeatherBean bean);
}
