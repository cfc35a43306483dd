/*
 * Client-side calls for dealer and maintenance work: city and dealer lookup, the favourite dealer,
 * service consultants and their schedules, and booking, cancelling, tracking and commenting on
 * maintenance orders. The constructor builds two proxies from ServiceManager. Each method packs
 * its arguments into a request DTO, calls one proxy, and returns the resulting Observable after
 * ServiceManager.wrap with the stored Context. Methods that take no arguments send only the
 * BaseHeader from createRequestBean(). The methods share no state besides the fields, so no call
 * order is required.
 */
package app.api.impl;

import android.content.Context;

import app.api.MaintainCouponApi;
import app.api.MaintenanceApi;
import app.api.service.MaintainApi;
import app.api.ServiceManager;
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
import com.zalvodex.acuraapisdk.dto.base.RequestBuilder;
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
import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;
import io.reactivex.Observable;

public class MaintenanceApiImpl implements MaintainApi {

    /**
     * Only getMaintainListByStatus uses this proxy; every other method in the class goes through
     * dealerService.
     */
    public MaintainCouponApi maintenanceService;//维修保养
    public MaintenanceApi dealerService;//经销商
    /**
     * The Context is held for the object's lifetime and passed to ServiceManager.wrap on every
     * call.
     */
    public Context context;

    public MaintenanceApiImpl(Context context) {
        this.context = context;
        // Both proxies are created eagerly here, so building this object always asks
        // ServiceManager for two services, even when only one will be used.
        maintenanceService = ServiceManager.getInstance().create(MaintainCouponApi.class);
        dealerService = ServiceManager.getInstance().create(MaintenanceApi.class);
    }


    @Override
    public Observable<MaintainOrderCommentResponse> getMaintainComment(String maintenance_no) {
        // This reads the comment for one order through getMaintenanceComment.
        // submitMaintainComment writes one through commentMaintenanceOrder.
        RequestDTO dto = RequestBuilder.createRequestBean(new GetMaintainOrderCommentDTO(maintenance_no));
        Observable<MaintainOrderCommentResponse> apiCall = dealerService.getMaintenanceComment(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<GetSaDateListResponse> getSaDateList(String dealerCode) {
        RequestDTO dto = RequestBuilder.createRequestBean(new GetSaDateListDTO(dealerCode));
        Observable<GetSaDateListResponse> apiCall = dealerService.getSaDateList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<CityListResponse> getCityList() {
        // This sends only the header to getCityList. getAllCityList below sends the same kind of
        // header-only request to getDealerCityList instead.
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<CityListResponse> apiCall = dealerService.getCityList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MaintanceListResponse> getMaintainList(int page, int pageSize, String vin) {
        // The first argument of MaintanceListDTO is the vin here. getMaintainListByStatus puts a
        // status string in that same slot.
        RequestDTO dto = RequestBuilder.createRequestBean(new MaintanceListDTO(vin, page, pageSize));
        Observable<MaintanceListResponse> apiCall = dealerService.getMaintenanceList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<CityListResponse> getAllCityList() {
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<CityListResponse> apiCall = dealerService.getDealerCityList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<CancelMaintainResponse> cancelMaintain(String maintenance_no) {
        // CancelMaintanceDTO carries just the order number, and getMaintainDetail reuses it.
        RequestDTO dto = RequestBuilder.createRequestBean(new CancelMaintanceDTO(maintenance_no));
        Observable<CancelMaintainResponse> apiCall = dealerService.cancelMaintenance(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<SaDetailResponse> getSaDetail(String vin, String service_consultant_no) {
        // The vin is sent along with the consultant number in SaDetailDTO.
        RequestDTO dto = RequestBuilder.createRequestBean(new SaDetailDTO(vin, service_consultant_no));
        Observable<SaDetailResponse> apiCall = dealerService.getSaDetail(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DetailMaintainResponse> getMaintainDetail(String maintenance_no) {
        // This uses the same DTO as cancelMaintain. Only the proxy method, getMaintenanceDetail,
        // differs.
        RequestDTO dto = RequestBuilder.createRequestBean(new CancelMaintanceDTO(maintenance_no));
        Observable<DetailMaintainResponse> apiCall = dealerService.getMaintenanceDetail(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerSaListResponse> getDealerSaList(String dealer_code) {
        // DealerSaListDTO carries only the dealer code. getDealerSaConsultantList adds a building
        // number and calls a different endpoint.
        RequestDTO dto = RequestBuilder.createRequestBean(new DealerSaListDTO(dealer_code));
        Observable<DealerSaListResponse> apiCall = dealerService.getSaList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerResponseV1> getShopDealer() {
        // This is a header-only request. getLikeDealer sends the same kind of request to another
        // endpoint and gets back the same DealerResponseV1 type.
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<DealerResponseV1> apiCall = dealerService.getDealer(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> saveVehicleMaintain(Vehiclemaintain vehiclemaintain) {
        // The whole Vehiclemaintain entity is wrapped in MaintanceAddDTO, and the reply is typed
        // as a bare BaseHeader.
        RequestDTO dto = RequestBuilder.createRequestBean(new MaintanceAddDTO(vehiclemaintain));
        Observable<BaseHeader> apiCall = dealerService.addMaintenance(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerMaintenanceTrackResponse> getMaintainTrack(String maintenance_no) {
        RequestDTO dto = RequestBuilder.createRequestBean(new DealerMaintenanceTrackDTO(maintenance_no));
        Observable<DealerMaintenanceTrackResponse> apiCall = dealerService.trackMaintenance(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerResponseV1> getLikeDealer() {
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<DealerResponseV1> apiCall = dealerService.getLikeDealer(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> cancelLikeDealer() {
        // This header-only request names no dealer, unlike setLikeDealer, which sends the vin, the
        // dealer and the consultants.
        BaseHeader dto = RequestBuilder.createRequestBean();
        Observable<BaseHeader> apiCall = dealerService.cancelLikeDealer(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerListResponse> getDealerList(int offset, int limit, String city, String vin, int province_id, String lat, String lng) {
        // All seven arguments pass to DealerListDTO in the same order. lat and lng stay as
        // strings, and offset and limit get no range check here.
        DealerListDTO dealer_List = new DealerListDTO(offset, limit, city, vin, province_id, lat, lng);
        RequestDTO dto = RequestBuilder.createRequestBean(dealer_List);
        Observable<DealerListResponse> apiCall = dealerService.findDealers(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> submitMaintainComment(MaintainOrderComment comment, String maintenance_no) {
        // The comment entity and its order number are combined into one DTO before it is wrapped
        // in the request.
        CommitMaintainOrderCommentDTO commitCommentDto = new CommitMaintainOrderCommentDTO(comment, maintenance_no);
        RequestDTO dto = RequestBuilder.createRequestBean(commitCommentDto);
        Observable<BaseHeader> apiCall = dealerService.commentMaintenanceOrder(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<MaintanceListResponse> getMaintainListByStatus(int page, int pageSize, String status) {
        // status fills the slot that getMaintainList fills with vin. The call goes to
        // maintenanceService's getMaintanceList, not to dealerService.
        RequestDTO dto = RequestBuilder.createRequestBean(new MaintanceListDTO(status, page, pageSize));
        Observable<MaintanceListResponse> apiCall = maintenanceService.getMaintanceList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerBuySaResponse> getDealerBuySa(String vin) {
        RequestDTO dto = RequestBuilder.createRequestBean(new DealerBuySaDTO(vin));
        // Although named as a getter, this calls the proxy's setSa endpoint with only the vin.
        Observable<DealerBuySaResponse> apiCall = dealerService.setSa(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<DealerSaConsultantListResponse> getDealerSaConsultantList(String dealer_code, String building_no) {
        RequestDTO dto = RequestBuilder.createRequestBean(new DealerSaConsultantListDTO(dealer_code, building_no));
        // dealer_code and building_no go to the proxy's getSchedulingList endpoint.
        Observable<DealerSaConsultantListResponse> apiCall = dealerService.getSchedulingList(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

    @Override
    public Observable<BaseHeader> setLikeDealer(String vin, String dealerId, String service_consultant_nos) {
        // service_consultant_nos is a single String passed through as given, so any joining of
        // several numbers is left to the caller.
        RequestDTO dto = RequestBuilder.createRequestBean(new LikeDealerDTOV1(vin, dealerId, service_consultant_nos));
        Observable<BaseHeader> apiCall = dealerService.setLikeDealer(dto);
        return ServiceManager.getInstance().wrap(apiCall, context);
    }

}
