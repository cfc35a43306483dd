package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetMaintainCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainCouponItemResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainTipContentResponse;
import com.zalvodex.acuraapisdk.dto.Response.RepairListResponse;

import f.a.l_2;

/**
 * 维修保养接口
 */
public interface MaintainTipApi {

    /**
     * 获取维修保养提示内容
     *
     * @param id 内容ID
     */
    l_2<MaintainTipContentResponse> getMaintainTipContent(int id);

    /**
     * 获取保养优惠券列表
     *
     * @param status 状态
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    l_2<GetMaintainCouponListResponse> getMaintainCouponList(int status, int pageNum, int pageSize, String type);

    /**
     * 获取保养优惠券详情
     *
     * @param couponId 优惠券ID
     */
    l_2<MaintainCouponItemResponse> getMaintainCoupon(String couponId);

    /**
     * 获取保养维修列表
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    l_2<RepairListResponse> getRepairList(int pageNum, int pageSize, String type);

}
