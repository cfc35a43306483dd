/*
 * Gathers the home-screen and general calls: banners, popups, clauses, tokens, service info,
 * location lookups, analytics and file upload. Most methods follow one path: build a request DTO,
 * wrap it with RequestBuilder.createRequestBean, call the matching commonService endpoint, then
 * return the Observable from ServiceManager.execute with the stored context. Banners alone go
 * through mainService, and the two analytics calls use executeNoLoading. The two upload methods
 * return nothing and hand files and a callback straight to ServiceManager. Both service proxies
 * and the context are set once in the constructor and shared by every call.
 */
package app.api.impl;

import android.content.Context;

import app.api.CommonApi;
import app.api.DepositApi;
import app.api.ServiceManager;
import app.callback.UploadCallback;
import app.api.service.HomeApi;
import com.zalvodex.acuraapisdk.dto.Response.BannerResponse;
import com.zalvodex.acuraapisdk.dto.Response.CheckServiceUpdateResponse;
import com.zalvodex.acuraapisdk.dto.Response.ClauseResponse;
import com.zalvodex.acuraapisdk.dto.Response.ConfigResponse;
import com.zalvodex.acuraapisdk.dto.Response.DealerPhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.HkPopupResponse;
import com.zalvodex.acuraapisdk.dto.Response.Html5Response;
import com.zalvodex.acuraapisdk.dto.Response.LimitResponse;
import com.zalvodex.acuraapisdk.dto.Response.LinkServeResponse;
import com.zalvodex.acuraapisdk.dto.Response.PhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.PopupResponse;
import com.zalvodex.acuraapisdk.dto.Response.RoadRescueRsponse;
import com.zalvodex.acuraapisdk.dto.Response.ServiceResponse;
import com.zalvodex.acuraapisdk.dto.Response.TokenCheckResponse;
import com.zalvodex.acuraapisdk.dto.Response.UploadResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.ClauseDTO;
import com.zalvodex.acuraapisdk.dto.request.CollectIntegralDTO;
import com.zalvodex.acuraapisdk.dto.request.ConfigDTO;
import com.zalvodex.acuraapisdk.dto.request.HkCloseDTO;
import com.zalvodex.acuraapisdk.dto.request.HkUserVisitLogDTO;
import com.zalvodex.acuraapisdk.dto.request.Html5DTO;
import com.zalvodex.acuraapisdk.dto.request.LinkServiceDTO;
import com.zalvodex.acuraapisdk.dto.request.LocationDTO;
import com.zalvodex.acuraapisdk.dto.request.PhoneDTO;
import com.zalvodex.acuraapisdk.dto.request.RecordAnalyticsDTO;
import com.zalvodex.acuraapisdk.dto.request.ServiceDTO;
import com.zalvodex.acuraapisdk.dto.request.TokenDTO;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainApiImpl implements HomeApi {
    public CommonApi commonService;
    public DepositApi mainService;
    public Context context;

    /**
     * Fetches two service interfaces from the ServiceManager singleton. The field named
     * mainService holds the DepositApi proxy, which only getBanners uses.
     */
    public MainApiImpl(Context context) {
        this.context = context;
        commonService = ServiceManager.getInstance().getService(CommonApi.class);
        mainService = ServiceManager.getInstance().getService(DepositApi.class);
    }

    @Override
    public Observable<BannerResponse> getBanners() {
        // The banner list needs no parameters, so the header-only form of createRequestBean is
        // sent as the request.
        BaseHeader baseHeader = RequestBuilder.createRequestBean();
        Observable<BannerResponse> response = mainService.getBannerList(baseHeader);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<BaseHeader> report(String adId) {
        HkUserVisitLogDTO hkDTO = new HkUserVisitLogDTO(adId);
        RequestDTO dto = RequestBuilder.createRequestBean(hkDTO);
        // This records a visit for the given ad id through recordHkVisit.
        Observable<BaseHeader> response = commonService.recordHkVisit(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<DealerPhoneResponse> getDealerPhone() {
        // The body is a TokenDTO built with no arguments. confirmClause, checkToken,
        // checkServiceUpdate and getServiceUpdateInfo wrap the same kind of body.
        TokenDTO tokenDTO = new TokenDTO();
        RequestDTO request = RequestBuilder.createRequestBean(tokenDTO);
        Observable<DealerPhoneResponse> response = commonService.getDealerPhone(request);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<BaseHeader> reportBehavior(String pageId, String eventId, String eventType, String sceneId, String actId, String recordId) {
        // The six strings map to the constructor purely by position, so swapping two arguments
        // compiles but fills the wrong fields.
        RecordAnalyticsDTO bodyDTO = new RecordAnalyticsDTO(pageId, eventId, eventType, sceneId, actId, recordId);
        RequestDTO dto = RequestBuilder.createRequestBean(bodyDTO);
        Observable<BaseHeader> response = commonService.recordAnalytics(dto);
        // Unlike the other Observable-returning methods in this class, analytics goes through
        // executeNoLoading rather than execute.
        return ServiceManager.getInstance().executeNoLoading(response, context);
    }

    @Override
    public void uploadFile(String path, UploadCallback<UploadResponse> callback) {
        // new File only builds a path object and does not touch the disk, so a missing file is not
        // detected here. Since this method returns nothing, the result arrives only through
        // callback.
        File file = new File(path);
        ServiceManager.getInstance().uploadFile(file, callback);
    }

    @Override
    public Observable<BaseHeader> confirmClause() {
        RequestDTO dto = RequestBuilder.createRequestBean(new TokenDTO());
        Observable<BaseHeader> response = commonService.confirmReadClause(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<BaseHeader> activateVehicle(String vehicleId) {
        // The vehicle id is wrapped in the same ServiceDTO type that getServices uses for its id,
        // but it is sent to the activateVehicle endpoint.
        ServiceDTO request = new ServiceDTO(vehicleId);
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<BaseHeader> response = commonService.activateVehicle(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<LinkServeResponse> getLinkServe(String type) {
        LinkServiceDTO request = new LinkServiceDTO(type);
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<LinkServeResponse> response = commonService.getLinkService(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<Html5Response> getPageUrl(String pageId, String userType, String dealerCode) {
        Html5DTO html5DTO = new Html5DTO(pageId, userType, dealerCode);
        RequestDTO dto = RequestBuilder.createRequestBean(html5DTO);
        Observable<Html5Response> response = commonService.getHtml5Page(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<ClauseResponse> getClause(String type) {
        ClauseDTO bodyDTO = new ClauseDTO(type);
        RequestDTO dto = RequestBuilder.createRequestBean(bodyDTO);
        Observable<ClauseResponse> response = commonService.getClause(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<BaseHeader> resetSession() {
        // Only the header built by RequestBuilder is sent; there is no body DTO.
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<BaseHeader> response = commonService.resetSession(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<TokenCheckResponse> checkToken() {
        RequestDTO dto = RequestBuilder.createRequestBean(new TokenDTO());
        Observable<TokenCheckResponse> response = commonService.checkToken(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<PhoneResponse> getPhone(String userVio) {

        // Looks up by VIN alone: the six location fields go to queryPhone as empty strings. For
        // example, getPhone(v) is the same call as queryPhone(v, "", "", "", "", "", "").
        return queryPhone(userVio, "", "", "", "", "", "");
    }

    @Override
    public Observable<ServiceResponse> getServices(String id) {
        ServiceDTO request = new ServiceDTO(id);
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<ServiceResponse> response = commonService.getServiceDetail(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<CheckServiceUpdateResponse> checkServiceUpdate() {
        RequestDTO dto = RequestBuilder.createRequestBean(new TokenDTO());
        Observable<CheckServiceUpdateResponse> response = commonService.checkServiceUpdate(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<ConfigResponse> getConfig(String position) {
        ConfigDTO bodyDTO = new ConfigDTO(position);
        RequestDTO dto = RequestBuilder.createRequestBean(bodyDTO);
        Observable<ConfigResponse> response = commonService.getConfig(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<PhoneResponse> queryPhone(String vin, String lng, String lat, String address, String province, String city, String district) {
        // PhoneDTO takes the parameters in the same order they arrive: vin, lng, lat, address,
        // province, city, district.
        PhoneDTO request = new PhoneDTO(vin, lng, lat, address, province, city, district);
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<PhoneResponse> response = commonService.getPhoneForCar(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<CheckServiceUpdateResponse> getServiceUpdateInfo() {
        RequestDTO dto = RequestBuilder.createRequestBean(new TokenDTO());
        Observable<CheckServiceUpdateResponse> response = commonService.getServiceUpdateInfo(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<RoadRescueRsponse> getRoadRescueUrl(String longitude, String latitude) {
        // LocationDTO takes latitude first, the reverse of this method's parameters. So
        // getRoadRescueUrl(lng, lat) builds new LocationDTO(lat, lng). getWeather and getLimit
        // build it the same way.
        LocationDTO locationDTO = new LocationDTO(latitude, longitude);
        RequestDTO dto = RequestBuilder.createRequestBean(locationDTO);
        Observable<RoadRescueRsponse> response = commonService.getRoadRescue(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<BaseHeader> markRead(String id) {
        // Marking an item read is done by sending its id to the closeHkPopup endpoint.
        HkCloseDTO hkCloseDTO = new HkCloseDTO(id);
        RequestDTO dto = RequestBuilder.createRequestBean(hkCloseDTO);
        Observable<BaseHeader> response = commonService.closeHkPopup(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<WeatherResponse> getWeather(String longitude, String latitude) {
        LocationDTO locationDTO = new LocationDTO(latitude, longitude);
        RequestDTO dto = RequestBuilder.createRequestBean(locationDTO);
        Observable<WeatherResponse> response = commonService.getWeather(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<Html5Response> getHtml5Url() {
        // The page address comes from the collectIntegral endpoint, using a CollectIntegralDTO
        // built with no arguments. getPageUrl instead asks getHtml5Page with a page id.
        CollectIntegralDTO request = new CollectIntegralDTO();
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<Html5Response> response = commonService.collectIntegral(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public void uploadFiles(List<String> paths, UploadCallback<UploadResponse> callback) {
        // Each path becomes a File in input order. A null list throws NullPointerException in the
        // loop, and an empty list is passed on as an empty file list.
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        ServiceManager.getInstance().uploadFiles(files, callback);
    }

    @Override
    public Observable<BaseHeader> submitForm(String pageId, String eventId, String eventType, String eventValue, String formInfo, String eventTime) {
        // Same DTO as reportBehavior but sent to recordFormAnalytics. Argument order must match the
        // constructor's positions.
        RecordAnalyticsDTO request = new RecordAnalyticsDTO(pageId, eventId, eventType, eventValue, formInfo, eventTime);
        RequestDTO dto = RequestBuilder.createRequestBean(request);
        Observable<BaseHeader> response = commonService.recordFormAnalytics(dto);
        // Like reportBehavior, this uses executeNoLoading instead of execute.
        return ServiceManager.getInstance().executeNoLoading(response, context);
    }

    @Override
    public Observable<LimitResponse> getLimit(String longitude, String latitude) {
        LocationDTO locationDTO = new LocationDTO(latitude, longitude);
        RequestDTO dto = RequestBuilder.createRequestBean(locationDTO);
        Observable<LimitResponse> response = commonService.getLimit(dto);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<HkPopupResponse> getHkPopup() {
        // getHkPopup and getPopup both send only a header. They differ only in the endpoint called
        // and the response type.
        BaseHeader baseHeader = RequestBuilder.createRequestBean();
        Observable<HkPopupResponse> response = commonService.getHkPopup(baseHeader);
        return ServiceManager.getInstance().execute(response, context);
    }

    @Override
    public Observable<PopupResponse> getPopup() {
        BaseHeader baseHeader = RequestBuilder.createRequestBean();
        Observable<PopupResponse> respose = commonService.getPopup(baseHeader);
        return ServiceManager.getInstance().execute(respose, context);
    }
}
