/*
 * Covers renewal orders, renewal results, invoice submission, service packages and renewal
 * clauses, returning each server call as an Observable. Every method wraps its arguments with
 * RequestBuilder, calls the app.api.RenewApi handle fetched once in the constructor, and passes
 * the resulting Observable through ServiceManager.wrap with the stored Context. No state beyond
 * those two fields is kept between calls.
 */
package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.ServicePackageListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewCaluseDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewOrderListDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;
import com.zalvodex.acuraapisdk.dto.request.ServicePackageDTO;
import com.zalvodex.acuraapisdk.entity.Invoice;

import app.api.service.InvoiceRenewApi;
import io.reactivex.Observable;
import app.api.ServiceManager;

/**
 * 服务购买相关
 */
public class RenewServiceImpl implements InvoiceRenewApi {

    /**
     * Kept for the object's lifetime and handed to ServiceManager.wrap on each call.
     */
    public Context context;
    public app.api.RenewApi renewApi;

    /**
     * The handle is looked up from the ServiceManager singleton only here, so a single instance
     * serves all methods.
     */
    public RenewServiceImpl(Context context) {
        this.context = context;
        renewApi = ServiceManager.getInstance().getApi(app.api.RenewApi.class);
    }


    /**
     * 获取续费订单列表
     * @param vin 车辆识别码
     * @return 续费订单列表
     */
    @Override
    public Observable<RenewOrderListResponse> listRenewOrders(int pageIndex, int pageNo, String vin) {
        // pageIndex and pageNo arrive first but the DTO takes vin first, so listRenewOrders(2, 20,
        // vin) builds RenewOrderListDTO(vin, 2, 20).
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewOrderListDTO(vin, pageIndex, pageNo));
        Observable<RenewOrderListResponse> apiCall = renewApi.getRenewOrderList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    /**
     * 获取续费结果
     * @param orderNumber 订单编号
     * @return 续费结果
     */
    @Override
    public Observable<RenewResultResponse> getRenewResult(String orderNumber, String mechanismPartyId) {
        // mechanismPartyId travels in the second slot of the same RenewResultDTO that
        // getOrderDetail fills with null.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderNumber, mechanismPartyId));
        Observable<RenewResultResponse> apiCall = renewApi.getRenewOrderState(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * 按订单号请求续费订单
     * @param orderNumber 订单号
     */
    @Override
    public Observable<OrderResponse> getOrderDetail(String orderNumber) {
        // Reuses the result DTO with only the order number set, but sends it to payRenewAgain,
        // whose OrderResponse is returned instead of a result response.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderNumber, null));
        Observable<OrderResponse> apiCall = renewApi.payRenewAgain(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    /**
     * 提交发票信息
     * @param invoice 发票信息
     */
    @Override
    public Observable<BaseHeader> submitInvoice(Invoice invoice) {
        // The Invoice entity is the payload itself, with no DTO around it.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(invoice);
        Observable<BaseHeader> apiCall = renewApi.addInvoice(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    /**
     * 获取续费套餐列表
     * @param type 套餐类型
     */
    @Override
    public Observable<ServicePackageListResponse> getServicePackages(int type) {
        // The int type is the only value in the request.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new ServicePackageDTO(type));
        Observable<ServicePackageListResponse> apiCall = renewApi.getServicePackageList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<RenewCaluseResponse> getRenewClause(String mechanismPartyId) {
        // mechanismPartyId is the only value sent.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewCaluseDTO(mechanismPartyId));
        Observable<RenewCaluseResponse> apiCall = renewApi.getRenewClause(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}
