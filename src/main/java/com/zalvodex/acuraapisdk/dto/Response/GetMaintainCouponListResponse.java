/*
 * Reply whose DataBean holds a list of MaintainCoupon entries. It has no page count, unlike
 * GetCouponListResponse for its coupons.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.MaintainCoupon;

import java.util.List;

public class GetMaintainCouponListResponse extends RequestDTO<GetMaintainCouponListResponse.DataBean> {
    public static class DataBean {
        private List<MaintainCoupon> couponList;

        public List<MaintainCoupon> getCouponList() {
            return couponList;
        }
    }
}
