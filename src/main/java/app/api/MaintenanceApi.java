package app.api;

import com.zalvodex.acuraapisdk.dto.Response.CancelMaintainResponse;
import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerBuySaResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerMaintenanceTrackResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerResponseV1;
import com.zalvodex.acuraapisdk.dto.Response.DealerSaConsultantListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerSaListResponse;
import com.zalvodex.acuraapisdk.dto.Response.DetailMaintainResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetSaDateListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainOrderCommentResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintanceListResponse;
import com.zalvodex.acuraapisdk.dto.Response.SaDetailResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.CancelMaintanceDTO;
import com.zalvodex.acuraapisdk.dto.request.CommitMaintainOrderCommentDTO;
import com.zalvodex.acuraapisdk.dto.request.DealerBuySaDTO;
import com.zalvodex.acuraapisdk.dto.request.DealerListDTO;
import com.zalvodex.acuraapisdk.dto.request.DealerMaintenanceTrackDTO;
import com.zalvodex.acuraapisdk.dto.request.DealerSaConsultantListDTO;
import com.zalvodex.acuraapisdk.dto.request.DealerSaListDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMaintainOrderCommentDTO;
import com.zalvodex.acuraapisdk.dto.request.GetSaDateListDTO;
import com.zalvodex.acuraapisdk.dto.request.LikeDealerDTOV1;
import com.zalvodex.acuraapisdk.dto.request.MaintanceAddDTO;
import com.zalvodex.acuraapisdk.dto.request.MaintanceListDTO;
import com.zalvodex.acuraapisdk.dto.request.SaDetailDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 保养相关接口
 *
 */
public interface MaintenanceApi {
    /**
     * 获取经销商城市列表
     *
     * @return
     */
    @POST("dealer/city/list")
    Observable<CityListResponse> getDealerCityList(@Body BaseHeader header);

    /**
     * 获取经销商列表
     *
     * @param dto
     * @return
     */
    @POST("dealer/dealer/find")
    Observable<DealerListResponse> findDealers(@Body RequestDTO<DealerListDTO> dto);

    /**
     * 设置偏好经销商
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/likeDealer/set")
    Observable<BaseHeader> setLikeDealer(@Body RequestDTO<LikeDealerDTOV1> dto);

    /**
     * 获取偏好经销商
     *
     * @param header
     * @return
     */
    @POST("v1/dealer/likeDealer/get")
    Observable<DealerResponseV1> getLikeDealer(@Body BaseHeader header);

    /**
     * 取消偏好经销商
     *
     * @param header
     * @return
     */
    @POST("dealer/likedealer/cancel")
    Observable<BaseHeader> cancelLikeDealer(@Body BaseHeader header);


    /**
     * 获取经销商详情
     *
     * @param header
     * @return
     */
    @POST("v1/dealer/dealer/get")
    Observable<DealerResponseV1> getDealer(@Body BaseHeader header);

    /**
     * 获取顾问列表
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/getList")
    Observable<DealerSaListResponse> getSaList(@Body RequestDTO<DealerSaListDTO> dto);

    /**
     * 设置顾问
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/set")
    Observable<DealerBuySaResponse> setSa(@Body RequestDTO<DealerBuySaDTO> dto);


    /**
     * 获取顾问详情
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/get")
    Observable<SaDetailResponse> getSaDetail(@Body RequestDTO<SaDetailDTO> dto);

    /**
     * 获取经销商日期
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getDateList")
    Observable<GetSaDateListResponse> getSaDateList(@Body RequestDTO<GetSaDateListDTO> dto);

    /**
     * 获取经销商时间
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getSchedulingList")
    Observable<DealerSaConsultantListResponse> getSchedulingList(@Body RequestDTO<DealerSaConsultantListDTO> dto);

    /**
     * 提交保养
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/add")
    Observable<BaseHeader> addMaintenance(@Body RequestDTO<MaintanceAddDTO> dto);

    /**
     * 获取保养跟踪信息
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/track")
    Observable<DealerMaintenanceTrackResponse> trackMaintenance(@Body RequestDTO<DealerMaintenanceTrackDTO> dto);



    /**
     * 获取保养列表
     * @param dto
     * @return
     */
    @POST("dealer/vehicle/maintenance/list")
    Observable<MaintanceListResponse> getMaintenanceList(@Body RequestDTO<MaintanceListDTO> dto);

    /**
     * 获取保养详情
     * @param dto
     * @return
     */
    @POST("dealer/vehicle/maintenance/get")
    Observable<DetailMaintainResponse> getMaintenanceDetail(@Body RequestDTO<CancelMaintanceDTO> dto);

    /**
     * 取消保养
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/cancel")
    Observable<CancelMaintainResponse> cancelMaintenance(@Body RequestDTO<CancelMaintanceDTO> dto);

    /**
     * 获取优惠券城市列表
     * @param header
     * @return
     */
    @POST("coupon/city/list")
    Observable<CityListResponse> getCityList(@Body BaseHeader header);

    /**
     * 添加评论
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/comment")
    Observable<BaseHeader> commentMaintenanceOrder(@Body RequestDTO<CommitMaintainOrderCommentDTO> dto);

    /**
     * 获取评论
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getComment")
    Observable<MaintainOrderCommentResponse> getMaintenanceComment(@Body RequestDTO<GetMaintainOrderCommentDTO> dto);
}
