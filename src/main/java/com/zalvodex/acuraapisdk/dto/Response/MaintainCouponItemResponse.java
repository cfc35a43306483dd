package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.MaintainCouponItem;

import java.util.List;

public class MaintainCouponItemResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MaintainCouponItem> itemList;
        private String mark;

        public List<MaintainCouponItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<MaintainCouponItem> itemList) {
            this.itemList = itemList;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
