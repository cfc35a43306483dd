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

import f.a.l_2;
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
    l_2<CityListResponse> getDealerCityList(@Body BaseHeader header);

    /**
     * 获取经销商列表
     *
     * @param dto
     * @return
     */
    @POST("dealer/dealer/find")
    l_2<DealerListResponse> findDealers(@Body RequestDTO<DealerListDTO> dto);

    /**
     * 设置偏好经销商
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/likeDealer/set")
    l_2<BaseHeader> setLikeDealer(@Body RequestDTO<LikeDealerDTOV1> dto);

    /**
     * 获取偏好经销商
     *
     * @param header
     * @return
     */
    @POST("v1/dealer/likeDealer/get")
    l_2<DealerResponseV1> getLikeDealer(@Body BaseHeader header);

    /**
     * 取消偏好经销商
     *
     * @param header
     * @return
     */
    @POST("dealer/likedealer/cancel")
    l_2<BaseHeader> cancelLikeDealer(@Body BaseHeader header);


    /**
     * 获取经销商详情
     *
     * @param header
     * @return
     */
    @POST("v1/dealer/dealer/get")
    l_2<DealerResponseV1> getDealer(@Body BaseHeader header);

    /**
     * 获取顾问列表
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/getList")
    l_2<DealerSaListResponse> getSaList(@Body RequestDTO<DealerSaListDTO> dto);

    /**
     * 设置顾问
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/set")
    l_2<DealerBuySaResponse> setSa(@Body RequestDTO<DealerBuySaDTO> dto);


    /**
     * 获取顾问详情
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/sa/get")
    l_2<SaDetailResponse> getSaDetail(@Body RequestDTO<SaDetailDTO> dto);

    /**
     * 获取经销商日期
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getDateList")
    l_2<GetSaDateListResponse> getSaDateList(@Body RequestDTO<GetSaDateListDTO> dto);

    /**
     * 获取经销商时间
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getSchedulingList")
    l_2<DealerSaConsultantListResponse> getSchedulingList(@Body RequestDTO<DealerSaConsultantListDTO> dto);

    /**
     * 提交保养
     *
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/add")
    l_2<BaseHeader> addMaintenance(@Body RequestDTO<MaintanceAddDTO> dto);

    /**
     * 获取保养跟踪信息
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/track")
    l_2<DealerMaintenanceTrackResponse> trackMaintenance(@Body RequestDTO<DealerMaintenanceTrackDTO> dto);



    /**
     * 获取保养列表
     * @param dto
     * @return
     */
    @POST("dealer/vehicle/maintenance/list")
    l_2<MaintanceListResponse> getMaintenanceList(@Body RequestDTO<MaintanceListDTO> dto);

    /**
     * 获取保养详情
     * @param dto
     * @return
     */
    @POST("dealer/vehicle/maintenance/get")
    l_2<DetailMaintainResponse> getMaintenanceDetail(@Body RequestDTO<CancelMaintanceDTO> dto);

    /**
     * 取消保养
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/cancel")
    l_2<CancelMaintainResponse> cancelMaintenance(@Body RequestDTO<CancelMaintanceDTO> dto);

    /**
     * 获取优惠券城市列表
     * @param header
     * @return
     */
    @POST("coupon/city/list")
    l_2<CityListResponse> getCityList(@Body BaseHeader header);

    /**
     * 添加评论
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/comment")
    l_2<BaseHeader> commentMaintenanceOrder(@Body RequestDTO<CommitMaintainOrderCommentDTO> dto);

    /**
     * 获取评论
     * @param dto
     * @return
     */
    @POST("v1/dealer/maintenance/getComment")
    l_2<MaintainOrderCommentResponse> getMaintenanceComment(@Body RequestDTO<GetMaintainOrderCommentDTO> dto);
}
