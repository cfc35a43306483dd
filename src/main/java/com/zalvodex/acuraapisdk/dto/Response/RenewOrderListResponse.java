package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.RenewChargeOrder;

import java.util.List;

public class RenewOrderListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int total;
        private List<RenewChargeOrder> renewChargeOrderList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RenewChargeOrder> getRenewChargeOrderList() {
            return renewChargeOrderList;
        }

        public void setRenewChargeOrderList(List<RenewChargeOrder> renewChargeOrderList) {
            this.renewChargeOrderList = renewChargeOrderList;
        }
    }
}
