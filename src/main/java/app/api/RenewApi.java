package app.api;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewCaluseDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewOrderListDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;
import com.zalvodex.acuraapisdk.dto.request.ServicePackageDTO;
import com.zalvodex.acuraapisdk.entity.Invoice;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 续费相关接口
 *
 */
public interface RenewApi {
    /**
     * 获取续费订单列表
     *
     * @param dto
     * @return
     */
    @POST("renew/myorders/list")
    Observable<RenewOrderListResponse> getRenewOrderList(@Body RequestDTO<RenewOrderListDTO> dto);

    /**
     * 获取订单状态
     *
     * @param dto
     * @return
     */
    @POST("renew/orderstate/get")
    Observable<RenewResultResponse> getRenewOrderState(@Body RequestDTO<RenewResultDTO> dto);

    /**
     * 重新支付订单
     *
     * @param dto
     * @return
     */
    @POST("renew/pay/again")
    Observable<OrderResponse> payRenewAgain(@Body RequestDTO<RenewResultDTO> dto);


    /**
     * 获取套餐信息
     *
     * @param dto
     * @return
     */
    @POST("renew/servicepackage/list")
    Observable<ServicePackageListResponse> getServicePackageList(@Body RequestDTO<ServicePackageDTO> dto);

    /**
     * 添加发票信息
     *
     * @param dto
     * @return
     */
    @POST("renew/invoice/add")
    Observable<BaseHeader> addInvoice(@Body RequestDTO<Invoice> dto);

    /**
     * 获取条款
     *
     * @param dto
     * @return
     */
    @POST("mobile/user/readclause/get")
    Observable<RenewCaluseResponse> getRenewClause(@Body RequestDTO<RenewCaluseDTO> dto);
}
