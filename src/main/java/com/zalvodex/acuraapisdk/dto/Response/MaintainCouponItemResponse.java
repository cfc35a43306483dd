/*
 * Reply whose DataBean holds a list of MaintainCouponItem entries and a separate mark string. The
 * mark is kept beside the list rather than inside any single item.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.MaintainCouponItem;

import java.util.List;

public class MaintainCouponItemResponse extends RequestDTO<MaintainCouponItemResponse.DataBean> {
    public static class DataBean {
        private List<MaintainCouponItem> itemList;
        private String mark;

        public List<MaintainCouponItem> getItemList() {
            return itemList;
        }

        public String getMark() {
            return mark;
        }
    }
}
