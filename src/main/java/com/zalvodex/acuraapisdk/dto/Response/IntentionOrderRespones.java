package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;

import java.util.List;

public class IntentionOrderRespones extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<IntentionOrderInfo> depositOrders;

        public List<IntentionOrderInfo> getDepositOrders() {
            return depositOrders;
        }

        public void setDepositOrders(List<IntentionOrderInfo> depositOrders) {
            this.depositOrders = depositOrders;
        }
    }
}
