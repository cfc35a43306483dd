package app.api.service;

import com.zalvodex.acuraapisdk.dto.Response.GetCouponListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

import io.reactivex.Observable;

import java.util.List;

/**
 * 优惠券接口
 */
public interface CouponApi {

    /**
     * 获取优惠券列表
     * @param status 状态
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    Observable<GetCouponListResponse> getCouponList(String status, int pageNum, int pageSize, String type);

    /**
     * 批量领取优惠券
     * @param couponList 优惠券ID列表
     */
    Observable<BaseHeader> updateCouponState(List<String> couponList);
}
