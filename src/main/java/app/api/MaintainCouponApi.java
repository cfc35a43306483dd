package app.api;

import com.zalvodex.acuraapisdk.dto.Response.GetMaintainCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainCouponItemResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainTipContentResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintanceListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RepairListResponse;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMaintainCouponListDTO;
import com.zalvodex.acuraapisdk.dto.request.GetMaintainTipContentDTO;
import com.zalvodex.acuraapisdk.dto.request.MaintainItemDetailDTO;
import com.zalvodex.acuraapisdk.dto.request.MaintanceListDTO;
import com.zalvodex.acuraapisdk.dto.request.RepairListDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 保养通知相关
 *
 */
public interface MaintainCouponApi {

    /**
     * 获取保养提示内容
     *
     * @param dto
     * @return
     */
    @POST("mobile/config/get")
    Observable<MaintainTipContentResponse> getMaintainTip(@Body RequestDTO<GetMaintainTipContentDTO> dto);

    /**
     * 获取保养优惠列表
     *
     * @param dto
     * @return
     */
    @POST("maintain/coupon/list")
    Observable<GetMaintainCouponListResponse> getMaintainCouponList(@Body RequestDTO<GetMaintainCouponListDTO> dto);


    /**
     * 获取保养优惠详情
     *
     * @param dto
     * @return
     */
    @POST("maintain/coupon/item/list")
    Observable<MaintainCouponItemResponse> getMaintainCouponItemList(@Body RequestDTO<MaintainItemDetailDTO> dto);

    /**
     * 获取维修记录
     *
     * @param dto
     * @return
     */
    @POST("vehicle/repair/getlist")
    Observable<RepairListResponse> getRepairList(@Body RequestDTO<RepairListDTO> dto);

    /**
     * 获取保养列表
     *
     * @param dto
     * @return
     */
    @POST("dealer/vehicle/maintenance/list")
    Observable<MaintanceListResponse> getMaintanceList(@Body RequestDTO<MaintanceListDTO> dto);
}
