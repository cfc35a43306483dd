package app.api.impl;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ArchivalInfoListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LocationResponse;
import com.zalvodex.acuraapisdk.dto.Response.MirrorDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MobilePhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.ArchivalInfoListDTO;
import com.zalvodex.acuraapisdk.dto.request.CarLocationDTO;
import com.zalvodex.acuraapisdk.dto.request.DeleteArchivalDTO;
import com.zalvodex.acuraapisdk.dto.request.MirrorDTO;
import com.zalvodex.acuraapisdk.dto.request.RearviewMirrorDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewOrderListDTO;
import com.zalvodex.acuraapisdk.dto.request.RenewResultDTO;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

import java.util.List;

import app.data.api.repository.service.RearviewMirrorApi;
import f.a.l_2;
import app.data.api.manager.ServiceManager;

/**
 * 后视镜相关
 */
public class CarServiceImpl implements RearviewMirrorApi {

    /**
     * Every call below passes this context to wrap, so this object keeps it alive for as long as
     * it exists.
     */
    public Context context;
    public app.data.api.RearviewMirrorHttpApi vehicleApi;

    /**
     * Fetches the HTTP interface once from the shared ServiceManager singleton; every method below
     * reuses it instead of looking it up again.
     */
    public CarServiceImpl(Context context) {
        this.context = context;
        vehicleApi = ServiceManager.getInstance().getApi(app.data.api.RearviewMirrorHttpApi.class);
    }

    /**
     * Each method follows the same three steps: wrap the arguments in a request bean, call the
     * HTTP interface, then hand the result to ServiceManager.wrap along with the context.
     */
    @Override
    public l_2<RenewOrderListResponse> getRenewOrderList(int pageIndex, int pageNo, String vin) {
        // RenewOrderListDTO takes vin first, then pageIndex and pageNo. That differs from the
        // parameter order here, so changing either side means checking the other.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewOrderListDTO(vin, pageIndex, pageNo));
        l_2<RenewOrderListResponse> apiCall = vehicleApi.getRenewOrderList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public l_2<RenewResultResponse> getRenewResult(String orderNumber, String mechanismPartyId) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderNumber, mechanismPartyId));
        l_2<RenewResultResponse> apiCall = vehicleApi.getRenewOrderState(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * Reuses RenewResultDTO with orderId in the first field and null in the second, and sends it
     * to payAgain.
     */
    @Override
    public l_2<OrderResponse> getOrder(String orderId) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderId, null));
        l_2<OrderResponse> apiCall = vehicleApi.payAgain(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * The labels array is handed to the DTO as given.
     */
    @Override
    public l_2<ArchivalInfoListResponse> getArchivalInfoList(int pageIndex, int pageNo, String vin, String sourceType, String[] labels) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new ArchivalInfoListDTO(pageIndex, pageNo, vin, sourceType, labels));
        l_2<ArchivalInfoListResponse> apiCall = vehicleApi.getArchivalInfoList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    @Override
    public l_2<MirrorDetailResponse> getMirrorDetail(String vin, String identifier, String status) {
        // The three strings go to RearviewMirrorDTO in the same order they arrive: vin,
        // identifier, status.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RearviewMirrorDTO(vin, identifier, status));
        l_2<MirrorDetailResponse> apiCall = vehicleApi.getMirrorInfo(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    /**
     * Builds a DeleteArchivalDTO from the id list and vin, and sends it through deleteArchival.
     */
    @Override
    public l_2<ArchivalInfoListResponse> getArchivalInfoByIds(List<String> archivalId, String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new DeleteArchivalDTO(archivalId, vin));
        l_2<ArchivalInfoListResponse> apiCall = vehicleApi.deleteArchival(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public l_2<UsagemonthResponse> getUsageMonth(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new MirrorDTO(vin));
        l_2<UsagemonthResponse> apiCall = vehicleApi.getUsageMonthList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * No body DTO is built; only the bean from the no-argument createRequestBean is sent.
     */
    @Override
    public l_2<MobilePhoneResponse> getMobilePhone() {
        BaseHeader checkVersionBean = RequestBuilder.createRequestBean();
        l_2<MobilePhoneResponse> apiCall = vehicleApi.getMobilePhone(checkVersionBean);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * The token string itself becomes the request body and is sent through addOrder.
     */
    @Override
    public l_2<OrderResponse> getOrderDetail(String token) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(token);
        l_2<OrderResponse> apiCall = vehicleApi.addOrder(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * The caller's path picks the endpoint. vin and identifier fill the two fields of
     * RenewResultDTO, the same DTO type that carries an order number elsewhere.
     */
    @Override
    public l_2<RenewResultResponse> getMirrorRenewResult(String vin, String identifier, String path) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(vin, identifier));
        l_2<RenewResultResponse> apiCall = vehicleApi.postToPath(path, requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public l_2<LocationResponse> getLocation(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new CarLocationDTO(vin));
        l_2<LocationResponse> apiCall = vehicleApi.getLocation(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * The mirror entity goes into the request bean without a separate DTO, and is sent through
     * addMirrorInfo.
     */
    @Override
    public l_2<MirrorDetailResponse> getMirrorByEntity(RearviewMirror rearviewMirror) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(rearviewMirror);
        l_2<MirrorDetailResponse> apiCall = vehicleApi.addMirrorInfo(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    /**
     * orderId becomes the request body, and token is passed as the first argument to
     * postOrderToPath.
     */
    @Override
    public l_2<OrderResponse> getOrderByIds(String orderId, String token) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(orderId);
        l_2<OrderResponse> apiCall = vehicleApi.postOrderToPath(token, requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}
