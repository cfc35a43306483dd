package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

public class RenewResultResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String renewalEndDate;
        private int payState;

        public String getRenewalEndDate() {
            return renewalEndDate;
        }

        public void setRenewalEndDate(String renewalEndDate) {
            this.renewalEndDate = renewalEndDate;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }
    }
}
