/*
 * Reply whose DataBean holds the depositOrders list of IntentionOrderInfo entries.
 * getDepositOrders returns it as stored, or null if the field was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.IntentionOrderInfo;

import java.util.List;

public class IntentionOrderRespones extends RequestDTO<IntentionOrderRespones.DataBean> {
    public static class DataBean {
        private List<IntentionOrderInfo> depositOrders;

        public List<IntentionOrderInfo> getDepositOrders() {
            return depositOrders;
        }
    }
}
