package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MaintainCoupon;

import java.util.List;

public class GetMaintainCouponListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MaintainCoupon> couponList;

        public List<MaintainCoupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<MaintainCoupon> couponList) {
            this.couponList = couponList;
        }
    }
}
