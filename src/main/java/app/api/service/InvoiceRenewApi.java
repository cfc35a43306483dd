package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Invoice;

import f.a.l_2;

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
    l_2<RenewOrderListResponse> getRenewOrderList(int pageNum, int pageSize, String status);

    /**
     * 根据订单id查询状态
     *
     * @param orderId 订单ID
     */
    l_2<RenewResultResponse> getStatusResult(String orderId, String type);

    /**
     * 获取续费详情
     *
     * @param orderId 订单ID
     */
    l_2<OrderResponse> getDetail(String orderId);

    /**
     * 发票申请
     *
     * @param invoice 发票信息
     */
    l_2<BaseHeader> invoiceApply(Invoice invoice);

    /**
     * 获取服务包套餐列表
     *
     * @param category 分类
     */
    l_2<ServicePackageListResponse> getStoreList(int category);

    /**
     * 获取续费条款
     *
     * @param type 条款类型
     */
    l_2<RenewCaluseResponse> getRenewClause(String type);

}
