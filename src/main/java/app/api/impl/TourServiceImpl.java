/*
 * Handles travel records: listing, ranking, tags, detail, saving, updating, publishing, deleting,
 * and liking or unliking. Each method builds a request with RequestBuilder, forwards it to the
 * app.api.TourApi handle obtained once in the constructor, and returns that Observable after
 * ServiceManager.wrap with the stored Context. Saving and updating share one payload shape, as do
 * praising and cancelling praise, so the endpoint alone tells them apart.
 */
package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetTravelRankListResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetTraveoRankListDTO;
import com.zalvodex.acuraapisdk.dto.request.TourAddDTO;
import com.zalvodex.acuraapisdk.dto.request.TourDeleteDTO;
import com.zalvodex.acuraapisdk.dto.request.TourDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.TourListGetDTO;
import com.zalvodex.acuraapisdk.dto.request.TourPublishDTO;
import com.zalvodex.acuraapisdk.dto.request.TravelLikeDTO;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfos;

import java.util.List;

import app.api.service.TourApi;
import io.reactivex.Observable;
import app.api.ServiceManager;

public class TourServiceImpl implements TourApi {

    /**
     * Held for the instance's lifetime and passed to every wrap call.
     */
    public Context context;

    public app.api.TourApi tourApi;

    /**
     * The api handle is fetched once from the ServiceManager singleton and shared by all methods.
     */
    public TourServiceImpl(Context context) {
        this.context = context;
        tourApi = ServiceManager.getInstance().getApi(app.api.TourApi.class);
    }

    @Override
    public Observable<TourListGetResponse> getTourList(String vin, String masterVin, int pageNo, int pageNum, int status) {
        // Both vin and masterVin are sent along with paging and the status filter, in the same
        // order the method receives them.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourListGetDTO(vin, masterVin, pageNo, pageNum, status));
        Observable<TourListGetResponse> apiCall = tourApi.getTourList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<GetTravelRankListResponse> getTravelRankList(List<String> vins, int type) {
        // The payload carries a list of vins rather than a single one, with type alongside it.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new GetTraveoRankListDTO(vins, type));
        Observable<GetTravelRankListResponse> apiCall = tourApi.getTravelRankList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> cancelTravelPraise(String travelId) {
        // Same TravelLikeDTO as praiseTravel; only the target endpoint, cancelTravelPraise,
        // differs.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TravelLikeDTO(travelId));
        Observable<BaseHeader> apiCall = tourApi.cancelTravelPraise(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> saveTour(TourBaseInfo tour, List<TourInfos> tourLocationInfos, String status) {
        // status fills the DTO's last slot; updateTour builds the identical TourAddDTO shape and
        // sends it to a different endpoint.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourAddDTO(tour, tourLocationInfos, status));
        Observable<BaseHeader> apiCall = tourApi.addTour(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> publishTour(String tourId) {
        // Publishing sends only the tour id and is routed to releaseTour.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourPublishDTO(tourId));
        Observable<BaseHeader> apiCall = tourApi.releaseTour(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> deleteTour(String tourId) {
        // Only the tour id is sent for deletion.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourDeleteDTO(tourId));
        Observable<BaseHeader> apiCall = tourApi.deleteTour(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> praiseTravel(String travelId) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TravelLikeDTO(travelId));
        Observable<BaseHeader> apiCall = tourApi.praiseTravel(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> updateTour(TourBaseInfo tour, List<TourInfos> tourDetailsAdd, String operateStatus) {
        // operateStatus fills the slot saveTour uses for status, and tourDetailsAdd the slot
        // saveTour uses for tourLocationInfos.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourAddDTO(tour, tourDetailsAdd, operateStatus));
        Observable<BaseHeader> apiCall = tourApi.updateTour(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<TourTagGetResponse> getTourTags() {
        // No body object: the no-argument createRequestBean yields a BaseHeader that is sent
        // alone.
        BaseHeader checkVersionBean = RequestBuilder.createRequestBean();
        Observable<TourTagGetResponse> apiCall = tourApi.getTourTagList(checkVersionBean);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<TourDetailResponse> getTourDetail(String travlId) {
        // The travel id alone forms the detail request.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new TourDetailDTO(travlId));
        Observable<TourDetailResponse> apiCall = tourApi.getTourDetail(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}
