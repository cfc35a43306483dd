package app.api;

import com.zalvodex.acuraapisdk.dto.Response.GetTravelRankListResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourListGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetTraveoRankListDTO;
import com.zalvodex.acuraapisdk.dto.request.TourAddDTO;
import com.zalvodex.acuraapisdk.dto.request.TourDeleteDTO;
import com.zalvodex.acuraapisdk.dto.request.TourDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.TourListGetDTO;
import com.zalvodex.acuraapisdk.dto.request.TourPublishDTO;
import com.zalvodex.acuraapisdk.dto.request.TravelLikeDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 旅游相关Api
 * */
public interface TourApi {

    /**
     * 排行榜获取
     * @param dto 获取类型
     * @return
     */
    @POST("ranking/getlist")
    Observable<GetTravelRankListResponse> getTravelRankList(@Body RequestDTO<GetTraveoRankListDTO> dto);

    /**
     * 旅游列表
     * @param dto
     * @return
     */
    @POST("tour/tourbaseinfo/list")
    Observable<TourListGetResponse> getTourList(@Body RequestDTO<TourListGetDTO> dto);


    /**
     * 取消点赞
     * @param dto 点赞封装
     * @return
     */
    @POST("tour/tourbaseinfo/cancelpraise")
    Observable<BaseHeader> cancelTravelPraise(@Body RequestDTO<TravelLikeDTO> dto);


    /**
     * 点赞
     * @param dto 点赞封装
     * @return
     */
    @POST("tour/tourbaseinfo/praise")
    Observable<BaseHeader> praiseTravel(@Body RequestDTO<TravelLikeDTO> dto);

    /**
     * 旅游详情
     * @param dto 参数
     * @return
     */
    @POST("tour/tourbaseinfo/detail")
    Observable<TourDetailResponse> getTourDetail(@Body RequestDTO<TourDetailDTO> dto);

    /**
     * 获取旅游标签列表
     * @param header
     * @return
     */
    @POST("tour/tourtag/list")
    Observable<TourTagGetResponse> getTourTagList(@Body BaseHeader header);

    /**
     * 添加旅游
     * @param dto 旅游对象封装
     * @return
     */
    @POST("tour/add")
    Observable<BaseHeader> addTour(@Body RequestDTO<TourAddDTO> dto);

    /**
     * 更新旅游
     * @param dto 旅游对象封装
     * @return
     */
    @POST("tour/update")
    Observable<BaseHeader> updateTour(@Body RequestDTO<TourAddDTO> dto);

    /**
     * 发布旅游
     * @param dto 旅游对象封装
     * @return
     */
    @POST("tour/release")
    Observable<BaseHeader> releaseTour(@Body RequestDTO<TourPublishDTO> dto);

    /**
     * 删除旅游
     * @param dto 旅游对象封装
     * @return
     */
    @POST("tour/delete")
    Observable<BaseHeader> deleteTour(@Body RequestDTO<TourDeleteDTO> dto);
}
