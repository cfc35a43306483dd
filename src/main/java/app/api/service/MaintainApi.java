package app.api.service;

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
import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

import f.a.l_2;

/**
 * 保养接口
 */
public interface MaintainApi {

    /**
     * 获取保养订单评价
     */
    l_2<MaintainOrderCommentResponse> getUserOrderDetail(String orderId);

    /**
     * 获取SA可预约日期列表
     */
    l_2<GetSaDateListResponse> getSaDateList(String saId);

    /**
     * 获取城市列表
     */
    l_2<CityListResponse> getCities();

    /**
     * 获取保养列表
     */
    l_2<MaintanceListResponse> getMaintainList(int pageNum, int pageSize, String type);

    /**
     * 获取经销商城市列表
     */
    l_2<CityListResponse> getDealerCities();

    /**
     * 取消保养
     */
    l_2<CancelMaintainResponse> cancelMaintain(String orderId);

    /**
     * 获取经销商SA详情
     */
    l_2<SaDetailResponse> getDealerSaDetail(String dealerCode, String saId);

    /**
     * 获取保养详情
     */
    l_2<DetailMaintainResponse> getMaintainDetail(String orderId);

    /**
     * 获取经销商SA列表
     */
    l_2<DealerSaListResponse> getDealerSaReserveList(String dealerCode);

    /**
     * 获取默认经销商
     */
    l_2<DealerResponseV1> getDefaultDealer();

    /**
     * 保养预约下单
     */
    l_2<BaseHeader> saveOrder(Vehiclemaintain maintain);

    /**
     * 获取进度
     */
    l_2<DealerMaintenanceTrackResponse> getTrackProgress(String orderId);

    /**
     * 获取默认经销商
     */
    l_2<DealerResponseV1> getNewDefaultDealer();

    /**
     * 获取最近车辆维修记录
     */
    l_2<BaseHeader> getRecentCarMaintainHistory();

    /**
     * 获取经销商列表
     */
    l_2<DealerListResponse> getDealersByCity(int pageNum, int pageSize, String cityCode, String keyword,
                                                int type, String longitude, String latitude);

    /**
     * 提交保养订单评价
     */
    l_2<BaseHeader> saveOrderComment(MaintainOrderComment comment, String orderId);

    /**
     * 获取保养历史列表
     */
    l_2<MaintanceListResponse> getMaintainHistoryList(int pageNum, int pageSize, String type);

    /**
     * 获取经销商购车顾问
     */
    l_2<DealerBuySaResponse> getDealerBuySa(String dealerCode);

    /**
     * 获取经销商顾问列表
     */
    l_2<DealerSaConsultantListResponse> getDealerSaConsultantList(String dealerCode, String type);

    /**
     * 非车主留资
     */
    l_2<BaseHeader> nonOwnerInfo(String name, String phoneNo, String expectDate);

}
