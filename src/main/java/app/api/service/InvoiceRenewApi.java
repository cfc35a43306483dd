package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Invoice;

import io.reactivex.Observable;

/**
 * 开票续费接口
 */
public interface InvoiceRenewApi {

    /**
     * 获取历史续费记录
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @param status   续费类型
     */
    Observable<RenewOrderListResponse> listRenewOrders(int pageNum, int pageSize, String status);

    /**
     * 根据订单id查询状态
     *
     * @param orderId 订单ID
     */
    Observable<RenewResultResponse> getRenewResult(String orderId, String type);

    /**
     * 获取续费详情
     *
     * @param orderId 订单ID
     */
    Observable<OrderResponse> getOrderDetail(String orderId);

    /**
     * 发票申请
     *
     * @param invoice 发票信息
     */
    Observable<BaseHeader> submitInvoice(Invoice invoice);

    /**
     * 获取服务包套餐列表
     *
     * @param category 分类
     */
    Observable<ServicePackageListResponse> getServicePackages(int category);

    /**
     * 获取续费条款
     *
     * @param type 条款类型
     */
    Observable<RenewCaluseResponse> getRenewClause(String type);

}
