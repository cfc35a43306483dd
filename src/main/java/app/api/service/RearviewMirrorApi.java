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

import f.a.l_2;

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
    l_2<RenewOrderListResponse> getRenewOrderList(int pageNum, int pageSize, String type);

    /**
     * 查询续费结果
     */
    l_2<RenewResultResponse> getRenewResult(String orderId, String type);

    /**
     * 后视镜订单处理结果
     *
     * @param orderId 订单ID
     */
    @Deprecated
    l_2<OrderResponse> getOrderStatus(String orderId);

    /**
     * 获取档案列表
     *
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    l_2<ArchivalInfoListResponse> getArchivalInfoList(int pageNum, int pageSize, String vin, String type,
                                                       String[] codes);

    /**
     * 后视镜详情
     */
    l_2<MirrorDetailResponse> getMirrorDetail(String vin, String type, String archivalInfoId);

    /**
     * 按ID列表获取档案列表
     */
    l_2<ArchivalInfoListResponse> getArchivalInfoListByIds(List<String> ids, String type);

    /**
     * 获取月用量数据
     */
    l_2<UsagemonthResponse> getAllotMonth(String numList);

    /**
     * 获取手机号信息
     */
    l_2<MobilePhoneResponse> getAllotPcs();

    /**
     * 查询订单结果
     *
     * @param orderId 订单ID
     */
    l_2<OrderResponse> getThtzResult(String orderId);

    /**
     * 查询续费结果
     */
    l_2<RenewResultResponse> queryRenewResult(String orderId, String type, String vin);

    /**
     * 获取位置信息
     */
    l_2<LocationResponse> getLocation(String vin);

    /**
     * 保存后视镜信息
     */
    l_2<MirrorDetailResponse> saveMirror(RearviewMirror mirror);

    /**
     * 获取服务包订单信息
     *
     * @param type 档案类型
     * @param archivalInfoId 档案信息
     */
    l_2<OrderResponse> getServicePackageList(String type, String archivalInfoId);
}
