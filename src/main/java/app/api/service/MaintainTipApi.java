package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetMaintainCouponListResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainCouponItemResponse;
import com.zalvodex.acuraapisdk.dto.Response.MaintainTipContentResponse;
import com.zalvodex.acuraapisdk.dto.Response.RepairListResponse;

import io.reactivex.Observable;

/**
 * 维修保养接口
 */
public interface MaintainTipApi {

    /**
     * 获取维修保养提示内容
     *
     * @param id 内容ID
     */
    Observable<MaintainTipContentResponse> getMaintainTipContent(int id);

    /**
     * 获取保养优惠券列表
     *
     * @param status 状态
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    Observable<GetMaintainCouponListResponse> getMaintainCouponList(int status, int pageNum, int pageSize, String type);

    /**
     * 获取保养优惠券详情
     *
     * @param couponId 优惠券ID
     */
    Observable<MaintainCouponItemResponse> getMaintainCouponItems(String couponId);

    /**
     * 获取保养维修列表
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    Observable<RepairListResponse> getRepairList(int pageNum, int pageSize, String type);

}
