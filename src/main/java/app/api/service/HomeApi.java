package app.api.service;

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

import app.callback.UploadCallback;
import io.reactivex.Observable;

import java.util.List;

/**
 * 首页/通用接口
 */
public interface HomeApi {

    /**
     * 获取轮播图列表
     */
    Observable<BannerResponse> getBanners();

    /**
     * 获取服务模块配置
     */
    Observable<ServiceResponse> getServices(String type);

    /**
     * 检查服务更新
     */
    Observable<CheckServiceUpdateResponse> checkServiceUpdate();

    /**
     * 获取服务更新信息
     */
    Observable<CheckServiceUpdateResponse> getServiceUpdateInfo();

    /**
     * 获取弹窗列表
     */
    Observable<PopupResponse> getPopup();

    /**
     * 获取香港弹窗
     */
    Observable<HkPopupResponse> getHkPopup();

    /**
     * 标记已读
     */
    Observable<BaseHeader> markRead(String id);

    /**
     * 获取限行信息
     */
    Observable<LimitResponse> getLimit(String longitude, String latitude);

    /**
     * 获取道路救援电话
     */
    Observable<RoadRescueRsponse> getRoadRescueUrl(String longitude, String latitude);

    /**
     * 获取天气信息
     */
    Observable<WeatherResponse> getWeather(String longitude, String latitude);

    /**
     * 获取经销商电话
     */
    Observable<DealerPhoneResponse> getDealerPhone();

    /**
     * 提交反馈
     */
    Observable<BaseHeader> reportBehavior(String dealerCode, String sessionId, String content,
                                       String consultantEmployeeId, String appointmentTime, String timestamp);

    /**
     * 上传单个文件，结果通过回调返回
     */
    void uploadFile(String path, UploadCallback<UploadResponse> callback);

    /**
     * 获取协议条款
     */
    Observable<ClauseResponse> getClause(String type);

    /**
     * 获取H5信息
     */
    Observable<Html5Response> getPageUrl(String type, String module, String p);

    /**
     * 获取H5页面信息
     */
    Observable<Html5Response> getHtml5Url();

    /**
     * 获取Token检测信息
     */
    Observable<TokenCheckResponse> checkToken();

    /**
     * 获取电话配置
     */
    Observable<PhoneResponse> getPhone(String type);

    /**
     * 按条件查询电话
     */
    Observable<PhoneResponse> queryPhone(String vin, String lng, String lat, String address,
                                  String province, String city, String district);

    /**
     * 获取配置信息
     */
    Observable<ConfigResponse> getConfig(String key);

    /**
     * 获取链接服务信息
     */
    Observable<LinkServeResponse> getLinkServe(String url);

    /**
     * 提交内容
     */
    Observable<BaseHeader> report(String content);

    /**
     * 确认已阅读条款
     */
    Observable<BaseHeader> confirmClause();

    /**
     * 重置会话
     */
    Observable<BaseHeader> resetSession();

    /**
     * 激活车辆服务
     */
    Observable<BaseHeader> activateVehicle(String vehicleId);

    /**
     * 上传多个文件，结果通过回调返回
     */
    void uploadFiles(List<String> imgs, UploadCallback<UploadResponse> callback);

    /**
     * 提交表单
     */
    Observable<BaseHeader> submitForm(String phoneNo, String carCity, String remark,
                                   String formType, String formName, String goodsName);

}
