package app.api;

import com.zalvodex.acuraapisdk.dto.Response.CheckServiceUpdateResponse;
import com.zalvodex.acuraapisdk.dto.Response.CityListResponse;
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
import com.zalvodex.acuraapisdk.dto.Response.VersionResponse;
import com.zalvodex.acuraapisdk.dto.Response.WeatherResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.dto.request.AuthcodeDTO;
import com.zalvodex.acuraapisdk.dto.request.ClauseDTO;
import com.zalvodex.acuraapisdk.dto.request.CollectIntegralDTO;
import com.zalvodex.acuraapisdk.dto.request.ConfigDTO;
import com.zalvodex.acuraapisdk.dto.request.FeedBookDTO;
import com.zalvodex.acuraapisdk.dto.request.HkCloseDTO;
import com.zalvodex.acuraapisdk.dto.request.HkUserVisitLogDTO;
import com.zalvodex.acuraapisdk.dto.request.Html5DTO;
import com.zalvodex.acuraapisdk.dto.request.LimitDTO;
import com.zalvodex.acuraapisdk.dto.request.LinkServiceDTO;
import com.zalvodex.acuraapisdk.dto.request.LocationDTO;
import com.zalvodex.acuraapisdk.dto.request.PhoneDTO;
import com.zalvodex.acuraapisdk.dto.request.RecordAnalyticsDTO;
import com.zalvodex.acuraapisdk.dto.request.ServiceDTO;
import com.zalvodex.acuraapisdk.dto.request.TokenDTO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用接口: clauses, configuration, pop-ups, H5 pages, phones, analytics and the other calls of
 * MainApiImpl and UserRemoteRepository. Paths are relative to the Retrofit base URL.
 */
public interface CommonApi {

    /** 记录访问 (visit report of an H5 page) */
    @POST("hk/uservisitlog/add")
    Observable<BaseHeader> recordHkVisit(@Body RequestDTO<HkUserVisitLogDTO> dto);

    /** 获取经销商电话 */
    @POST("dealer/phone/get")
    Observable<DealerPhoneResponse> getDealerPhone(@Body RequestDTO<TokenDTO> dto);

    /** 行为统计 */
    @POST("analytics/record/add")
    Observable<BaseHeader> recordAnalytics(@Body RequestDTO<RecordAnalyticsDTO> dto);

    /** 确认已阅读条款 */
    @POST("mobile/user/readclause/confirm")
    Observable<BaseHeader> confirmReadClause(@Body RequestDTO<TokenDTO> dto);

    /** 激活车辆服务 */
    @POST("mobile/vehicle/activate")
    Observable<BaseHeader> activateVehicle(@Body RequestDTO<ServiceDTO> dto);

    /** 获取联网服务协议 */
    @POST("mobile/linkservice/get")
    Observable<LinkServeResponse> getLinkService(@Body RequestDTO<LinkServiceDTO> dto);

    /** 获取H5页面地址 */
    @POST("mobile/html5/get")
    Observable<Html5Response> getHtml5Page(@Body RequestDTO<Html5DTO> dto);

    /** 获取协议条款 */
    @POST("mobile/clause/get")
    Observable<ClauseResponse> getClause(@Body RequestDTO<ClauseDTO> dto);

    /** 重置会话 */
    @POST("mobile/user/session/reset")
    Observable<BaseHeader> resetSession(@Body BaseHeader header);

    /** 检查token */
    @POST("mobile/user/token/check")
    Observable<TokenCheckResponse> checkToken(@Body RequestDTO<TokenDTO> dto);

    /** 获取车辆服务 */
    @POST("mobile/service/get")
    Observable<ServiceResponse> getServiceDetail(@Body RequestDTO<ServiceDTO> dto);

    /** 检查联网服务状态 */
    @POST("mobile/service/update/check")
    Observable<CheckServiceUpdateResponse> checkServiceUpdate(@Body RequestDTO<TokenDTO> dto);

    /** 获取配置 */
    @POST("mobile/appconfig/get")
    Observable<ConfigResponse> getConfig(@Body RequestDTO<ConfigDTO> dto);

    /** 按位置获取服务电话 */
    @POST("mobile/phone/get")
    Observable<PhoneResponse> getPhoneForCar(@Body RequestDTO<PhoneDTO> dto);

    /** 获取灰度状态 */
    @POST("mobile/service/update/get")
    Observable<CheckServiceUpdateResponse> getServiceUpdateInfo(@Body RequestDTO<TokenDTO> dto);

    /** 获取道路救援页面 */
    @POST("mobile/roadrescue/get")
    Observable<RoadRescueRsponse> getRoadRescue(@Body RequestDTO<LocationDTO> dto);

    /** 关闭弹窗 */
    @POST("hk/popup/close")
    Observable<BaseHeader> closeHkPopup(@Body RequestDTO<HkCloseDTO> dto);

    /** 获取天气 */
    @POST("mobile/weather/get")
    Observable<WeatherResponse> getWeather(@Body RequestDTO<LocationDTO> dto);

    /** 获取积分页面 */
    @POST("userIntegral/html5/get")
    Observable<Html5Response> collectIntegral(@Body RequestDTO<CollectIntegralDTO> dto);

    /** 行为统计 (家庭成员) */
    @POST("analytics/form/add")
    Observable<BaseHeader> recordFormAnalytics(@Body RequestDTO<RecordAnalyticsDTO> dto);

    /** 获取限行信息 */
    @POST("limit/info/get")
    Observable<LimitResponse> getLimit(@Body RequestDTO<LocationDTO> dto);

    /** 获取港澳台弹窗 */
    @POST("hk/popup/get")
    Observable<HkPopupResponse> getHkPopup(@Body BaseHeader header);

    /** 获取弹窗 */
    @POST("mobile/popup/get")
    Observable<PopupResponse> getPopup(@Body BaseHeader header);

    /** 保存限行城市 */
    @POST("limit/city/save")
    Observable<BaseHeader> saveLimitCity(@Body RequestDTO<LimitDTO> dto);

    /** 获取版本信息 */
    @POST("mobile/version/get")
    Observable<VersionResponse> getVersion(@Body BaseHeader header);

    /** 发送短信验证码 */
    @POST("mobile/sms/send")
    Observable<BaseHeader> sendAuthCode(@Body RequestDTO<AuthcodeDTO> dto);

    /** 获取限行城市列表 */
    @POST("limit/city/list")
    Observable<CityListResponse> getCities(@Body BaseHeader header);

    /** 意见反馈 */
    @POST("mobile/feedback/add")
    Observable<BaseHeader> addFeedback(@Body RequestDTO<FeedBookDTO> dto);
}
