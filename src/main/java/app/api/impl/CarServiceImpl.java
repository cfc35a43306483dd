/*
 * Exposes rearview-mirror, archival, renewal and order operations as RxJava Observables by
 * adapting a lower-level interface of the same simple name. Every method follows one pattern: pack
 * its arguments into a request bean with RequestBuilder, call the matching method on vehicleApi,
 * and return that Observable after passing it, with the stored Context, through
 * ServiceManager.wrap. The only shared state is the Context and the api handle set in the
 * constructor.
 */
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

import app.api.service.RearviewMirrorApi;
import io.reactivex.Observable;
import app.api.ServiceManager;

/**
 * 后视镜相关
 */
public class CarServiceImpl implements RearviewMirrorApi {

    /**
     * Given at construction and passed unchanged to every ServiceManager.wrap call, so it is held
     * for as long as this object lives.
     */
    public Context context;
    /**
     * Fully qualified because the simple name RearviewMirrorApi already refers to the imported
     * app.api.service interface this class implements; this field is the separate app.api type
     * that issues the calls.
     */
    public app.api.RearviewMirrorApi vehicleApi;

    /**
     * The api handle is fetched from the ServiceManager singleton only here, so every later call
     * reuses the same instance.
     */
    public CarServiceImpl(Context context) {
        this.context = context;
        vehicleApi = ServiceManager.getInstance().getApi(app.api.RearviewMirrorApi.class);
    }

    @Override
    public Observable<RenewOrderListResponse> queryRenewOrders(int pageIndex, int pageNo, String vin) {
        // The DTO constructor takes vin first, so the arguments are reordered: queryRenewOrders(1,
        // 10, vin) builds RenewOrderListDTO(vin, 1, 10).
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewOrderListDTO(vin, pageIndex, pageNo));
        Observable<RenewOrderListResponse> apiCall = vehicleApi.getRenewOrderList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<RenewResultResponse> getRenewResult(String orderNumber, String mechanismPartyId) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderNumber, mechanismPartyId));
        Observable<RenewResultResponse> apiCall = vehicleApi.getRenewOrderState(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<OrderResponse> requestRenewPayment(String orderId) {
        // Reuses RenewResultDTO with the order id in the first slot and null in the second, the
        // slot getRenewResult fills with mechanismPartyId.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(orderId, null));
        Observable<OrderResponse> apiCall = vehicleApi.payAgain(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<ArchivalInfoListResponse> getArchivalInfoList(int pageIndex, int pageNo, String vin, String sourceType, String[] labels) {
        // Unlike queryRenewOrders, arguments reach the DTO in the order they arrive, with labels
        // passed as the caller's array.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new ArchivalInfoListDTO(pageIndex, pageNo, vin, sourceType, labels));
        Observable<ArchivalInfoListResponse> apiCall = vehicleApi.getArchivalInfoList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    @Override
    public Observable<MirrorDetailResponse> getMirrorDetail(String vin, String identifier, String status) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RearviewMirrorDTO(vin, identifier, status));
        Observable<MirrorDetailResponse> apiCall = vehicleApi.getMirrorInfo(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }


    @Override
    public Observable<ArchivalInfoListResponse> deleteArchival(List<String> archivalId, String vin) {
        // The payload carries a list of archival ids rather than one, together with the vin; the
        // reply uses the same response type as getArchivalInfoList.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new DeleteArchivalDTO(archivalId, vin));
        Observable<ArchivalInfoListResponse> apiCall = vehicleApi.deleteArchival(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<UsagemonthResponse> queryUsageMonth(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new MirrorDTO(vin));
        Observable<UsagemonthResponse> apiCall = vehicleApi.getUsageMonthList(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MobilePhoneResponse> queryPhone() {
        // No payload object: the no-argument createRequestBean returns a BaseHeader rather than a
        // RequestDTO, and that header alone is sent to getMobilePhone.
        BaseHeader checkVersionBean = RequestBuilder.createRequestBean();
        Observable<MobilePhoneResponse> apiCall = vehicleApi.getMobilePhone(checkVersionBean);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<OrderResponse> submitOrder(String token) {
        // The token string itself is the request payload; no DTO wraps it.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(token);
        Observable<OrderResponse> apiCall = vehicleApi.addOrder(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<RenewResultResponse> queryPayStatus(String vin, String identifier, String path) {
        // path chooses the endpoint: it goes to postToPath alongside a RenewResultDTO built from
        // vin and identifier, so the same body shape can reach different routes.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new RenewResultDTO(vin, identifier));
        Observable<RenewResultResponse> apiCall = vehicleApi.postToPath(path, requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<LocationResponse> getLocation(String vin) {
        RequestDTO requestDTO = RequestBuilder.createRequestBean(new CarLocationDTO(vin));
        Observable<LocationResponse> apiCall = vehicleApi.getLocation(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MirrorDetailResponse> bindRearviewMirror(RearviewMirror rearviewMirror) {
        // The RearviewMirror entity is used directly as the payload instead of being copied into a
        // DTO.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(rearviewMirror);
        Observable<MirrorDetailResponse> apiCall = vehicleApi.addMirrorInfo(requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<OrderResponse> payOrder(String orderId, String token) {
        // orderId becomes the request payload, while token is given as the first argument of
        // postOrderToPath, separate from the body.
        RequestDTO requestDTO = RequestBuilder.createRequestBean(orderId);
        Observable<OrderResponse> apiCall = vehicleApi.postOrderToPath(token, requestDTO);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }
}
