package app.api;

import com.zalvodex.acuraapisdk.dto.Response.ArchivalInfoListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LocationResponse;
import com.zalvodex.acuraapisdk.dto.Response.MirrorDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MobilePhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.ArchivalInfoListDTO;
import com.zalvodex.acuraapisdk.dto.request.CarLocationDTO;
import com.zalvodex.acuraapisdk.dto.request.DeleteArchivalDTO;
import com.zalvodex.acuraapisdk.dto.request.MirrorDTO;
import com.zalvodex.acuraapisdk.dto.request.RearviewMirrorDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewOrderListDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 后视镜相关接口
 *
 */
public interface RearviewMirrorApi {

    /**
     * 向指定路径提交订单
     *
     * @param dto
     * @return
     */
    @POST("{path}")
    Observable<OrderResponse> postOrderToPath(@Path(value = "path", encoded = true) String path, @Body RequestDTO<String> dto);

    /**
     * 向指定路径查询订单结果
     * @param dto
     * @return
     */
    @POST("{path}")
    Observable<RenewResultResponse> postToPath(@Path(value = "path", encoded = true) String path,@Body RequestDTO<RenewResultDTO> dto);

    /**
     * 查询车辆位置
     *
     * @param dto
     * @return
     */
    @POST("rearviewMirror/location/get")
    Observable<LocationResponse> getLocation(@Body RequestDTO<CarLocationDTO> dto);


    /**
     * 获取后视镜详情
     *
     * @param dto
     * @return
     */
    @POST("rearviewMirror/rearviewMirrorInfo/get")
    Observable<MirrorDetailResponse> getMirrorInfo(@Body RequestDTO<RearviewMirrorDTO> dto);

    /**
     * 获取档案信息列表
     *
     * @param dto
     * @return
     */
    @POST("rearviewMirror/rearviewMirrorInfo/list")
    Observable<ArchivalInfoListResponse> getArchivalInfoList(@Body RequestDTO<ArchivalInfoListDTO> dto);
    
    /**
     * 获取手机号
     *
     * @param header
     * @return
     */
    @POST("ymno/phone/get")
    Observable<MobilePhoneResponse> getMobilePhone(@Body BaseHeader header);

    /**
     * 获取续费订单列表
     *
     * @param dto
     * @return
     */
    @POST("ymno/myorders/list")
    Observable<RenewOrderListResponse> getRenewOrderList(@Body RequestDTO<RenewOrderListDTO> dto);

    /**
     * 创建续费订单
     * @param dto
     * @return
     */
    @POST("ymno/order/add")
    Observable<OrderResponse> addOrder(@Body RequestDTO<String> dto);

    /**
     * 重新支付续费订单
     * @param dto
     * @return
     */
    @POST("ymno/pay/again")
    Observable<OrderResponse> payAgain(@Body RequestDTO<RenewResultDTO> dto);

    /**
     * 查询订单状态
     *
     * @param dto
     * @return
     */
    @POST("ymno/orderstate/get")
    Observable<RenewResultResponse> getRenewOrderState(@Body RequestDTO<RenewResultDTO> dto);

    /**
     * 添加后视镜档案信息
     *
     * @param dto
     * @return
     */
    @POST("rearviewMirror/rearviewMirrorInfo/add")
    Observable<MirrorDetailResponse> addMirrorInfo(@Body RequestDTO<RearviewMirror> dto);


    /**
     * 删除档案信息
     *
     * @param dto
     * @return
     */
    @POST("rearviewMirror/archiveInformation/delete")
    Observable<ArchivalInfoListResponse> deleteArchival(@Body RequestDTO<DeleteArchivalDTO> dto);

    /**
     * 查询月套餐列表
     *
     * @param dto
     * @return
     */
    @POST("ymno/usagemonth/list")
    Observable<UsagemonthResponse> getUsageMonthList(@Body RequestDTO<MirrorDTO> dto);
}
