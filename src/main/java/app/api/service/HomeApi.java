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

import app.net.api.support.callback.UploadCallback;
import f.a.l_2;

import java.util.List;

/**
 * 首页/通用接口
 */
public interface HomeApi {

    /**
     * 获取轮播图列表
     */
    l_2<BannerResponse> getBanners();

    /**
     * 获取服务模块配置
     */
    l_2<ServiceResponse> getServiceConfig(String type);

    /**
     * 检查服务更新
     */
    l_2<CheckServiceUpdateResponse> checkServiceUpdate();

    /**
     * 获取服务更新信息
     */
    l_2<CheckServiceUpdateResponse> getServiceUpdateInfo();

    /**
     * 获取弹窗列表
     */
    l_2<PopupResponse> getPopups();

    /**
     * 获取香港弹窗
     */
    l_2<HkPopupResponse> getHkPopup();

    /**
     * 标记已读
     */
    l_2<BaseHeader> markRead(String id);

    /**
     * 获取限行信息
     */
    l_2<LimitResponse> getLimits(String city, String date);

    /**
     * 获取道路救援电话
     */
    l_2<RoadRescueRsponse> getRoadRescueCallPhone(String longitude, String latitude);

    /**
     * 获取天气信息
     */
    l_2<WeatherResponse> getWeather(String longitude, String latitude);

    /**
     * 获取经销商电话
     */
    l_2<DealerPhoneResponse> getDealerPhone();

    /**
     * 提交反馈
     */
    l_2<BaseHeader> submitFeedback(String dealerCode, String sessionId, String content,
                                       String consultantEmployeeId, String appointmentTime, String timestamp);

    /**
     * 上传单个文件，结果通过回调返回
     */
    void uploadFile(String path, UploadCallback<UploadResponse> callback);

    /**
     * 获取协议条款
     */
    l_2<ClauseResponse> getClauseList(String type);

    /**
     * 获取H5信息
     */
    l_2<Html5Response> getHtml5Info(String type, String module, String p);

    /**
     * 获取H5页面信息
     */
    l_2<Html5Response> getHtml5Page();

    /**
     * 获取Token检测信息
     */
    l_2<TokenCheckResponse> getTokenCheck();

    /**
     * 获取电话配置
     */
    l_2<PhoneResponse> getPhoneConfig(String type);

    /**
     * 按条件查询电话
     */
    l_2<PhoneResponse> queryPhone(String p0, String p1, String p2, String p3,
                                  String p4, String p5, String p6);

    /**
     * 获取配置信息
     */
    l_2<ConfigResponse> getConfig(String key);

    /**
     * 获取链接服务信息
     */
    l_2<LinkServeResponse> getLinkServe(String url);

    /**
     * 提交内容
     */
    l_2<BaseHeader> submitContent(String content);

    /**
     * 清除登录状态
     */
    l_2<BaseHeader> clearLoginStatus();

    /**
     * 重置会话
     */
    l_2<BaseHeader> resetSession();

    /**
     * 标记消息已读
     */
    l_2<BaseHeader> msgReadMark(String messageId);

    /**
     * 上传多个文件，结果通过回调返回
     */
    void feedbackUpload(List<String> imgs, UploadCallback<UploadResponse> callback);

    /**
     * 提交表单
     */
    l_2<BaseHeader> submitForm(String phoneNo, String carCity, String remark,
                                   String formType, String formName, String goodsName);

}
