/*
 * Reply holding a list of Coupon entries and an int totalpage. totalpage reads 0 if it was never
 * set, as Java int fields default to zero.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Coupon;

import java.util.List;

public class GetCouponListResponse extends RequestDTO<GetCouponListResponse.DataBean> {
    public static class DataBean {
        private int totalpage;
        private List<Coupon> list;

        public int getTotalpage() {
            return totalpage;
        }

        public List<Coupon> getList() {
            return list;
        }
    }
}
