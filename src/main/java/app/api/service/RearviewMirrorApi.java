package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.ArchivalInfoListResponse;
import com.zalvodex.acuraapisdk.dto.Response.LocationResponse;
import com.zalvodex.acuraapisdk.dto.Response.MirrorDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.MobilePhoneResponse;
import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewOrderListResponse;
import com.zalvodex.acuraapisdk.dto.Response.RenewResultResponse;
import com.zalvodex.acuraapisdk.dto.Response.UsagemonthResponse;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;

import io.reactivex.Observable;

import java.util.List;

/**
 * 后视镜接口
 */
public interface RearviewMirrorApi {

    /**
     * 查询续费订单列表
     *
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    @Deprecated
    Observable<RenewOrderListResponse> queryRenewOrders(int pageNum, int pageSize, String type);

    /**
     * 查询续费结果
     */
    Observable<RenewResultResponse> getRenewResult(String orderId, String type);

    /**
     * 后视镜订单处理结果
     *
     * @param orderId 订单ID
     */
    @Deprecated
    Observable<OrderResponse> requestRenewPayment(String orderId);

    /**
     * 获取档案列表
     *
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    Observable<ArchivalInfoListResponse> getArchivalInfoList(int pageNum, int pageSize, String vin, String type,
                                                       String[] codes);

    /**
     * 后视镜详情
     */
    Observable<MirrorDetailResponse> getMirrorDetail(String vin, String type, String archivalInfoId);

    /**
     * 按ID列表获取档案列表
     */
    Observable<ArchivalInfoListResponse> deleteArchival(List<String> ids, String type);

    /**
     * 获取月用量数据
     */
    Observable<UsagemonthResponse> queryUsageMonth(String numList);

    /**
     * 获取手机号信息
     */
    Observable<MobilePhoneResponse> queryPhone();

    /**
     * 查询订单结果
     *
     * @param orderId 订单ID
     */
    Observable<OrderResponse> submitOrder(String orderId);

    /**
     * 查询续费结果
     */
    Observable<RenewResultResponse> queryPayStatus(String orderId, String type, String vin);

    /**
     * 获取位置信息
     */
    Observable<LocationResponse> getLocation(String vin);

    /**
     * 保存后视镜信息
     */
    Observable<MirrorDetailResponse> bindRearviewMirror(RearviewMirror mirror);

    /**
     * 获取服务包订单信息
     *
     * @param type 档案类型
     * @param archivalInfoId 档案信息
     */
    Observable<OrderResponse> payOrder(String type, String archivalInfoId);
}
