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

import io.reactivex.Observable;

/**
 * 保养接口
 */
public interface MaintainApi {

    /**
     * 获取保养订单评价
     */
    Observable<MaintainOrderCommentResponse> getMaintainComment(String orderId);

    /**
     * 获取SA可预约日期列表
     */
    Observable<GetSaDateListResponse> getSaDateList(String dealerCode);

    /**
     * 获取城市列表
     */
    Observable<CityListResponse> getAllCityList();

    /**
     * 获取保养列表
     */
    Observable<MaintanceListResponse> getMaintainList(int pageNum, int pageSize, String type);

    /**
     * 获取经销商城市列表
     */
    Observable<CityListResponse> getCityList();

    /**
     * 取消保养
     */
    Observable<CancelMaintainResponse> cancelMaintain(String orderId);

    /**
     * 获取经销商SA详情
     */
    Observable<SaDetailResponse> getSaDetail(String dealerCode, String saId);

    /**
     * 获取保养详情
     */
    Observable<DetailMaintainResponse> getMaintainDetail(String orderId);

    /**
     * 获取经销商SA列表
     */
    Observable<DealerSaListResponse> getDealerSaList(String dealerCode);

    /**
     * 获取默认经销商
     */
    Observable<DealerResponseV1> getShopDealer();

    /**
     * 保养预约下单
     */
    Observable<BaseHeader> saveVehicleMaintain(Vehiclemaintain maintain);

    /**
     * 获取进度
     */
    Observable<DealerMaintenanceTrackResponse> getMaintainTrack(String orderId);

    /**
     * 获取默认经销商
     */
    Observable<DealerResponseV1> getLikeDealer();

    /**
     * 获取最近车辆维修记录
     */
    Observable<BaseHeader> cancelLikeDealer();

    /**
     * 获取经销商列表
     */
    Observable<DealerListResponse> getDealerList(int pageNum, int pageSize, String cityCode, String keyword,
                                                int type, String longitude, String latitude);

    /**
     * 提交保养订单评价
     */
    Observable<BaseHeader> submitMaintainComment(MaintainOrderComment comment, String orderId);

    /**
     * 获取保养历史列表
     */
    Observable<MaintanceListResponse> getMaintainListByStatus(int pageNum, int pageSize, String type);

    /**
     * 获取经销商购车顾问
     */
    Observable<DealerBuySaResponse> getDealerBuySa(String dealerCode);

    /**
     * 获取经销商顾问列表
     */
    Observable<DealerSaConsultantListResponse> getDealerSaConsultantList(String dealerCode, String type);

    /**
     * 非车主留资
     */
    Observable<BaseHeader> setLikeDealer(String name, String phoneNo, String expectDate);

}
