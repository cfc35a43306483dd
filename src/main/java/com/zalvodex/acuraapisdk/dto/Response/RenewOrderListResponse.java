/*
 * Response to a renew order list query; getData() returns a DataBean holding a total count and a
 * list of RenewChargeOrder records, both read-only since no setters exist.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;

import java.util.List;

public class RenewOrderListResponse extends RequestDTO<RenewOrderListResponse.DataBean> {
    public static class DataBean {
        private int total;
        private List<RenewChargeOrder> renewChargeOrderList;

        public int getTotal() {
            return total;
        }

        public List<RenewChargeOrder> getRenewChargeOrderList() {
            return renewChargeOrderList;
        }
    }
}
