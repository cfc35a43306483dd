package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ElectronicReceipt;

import java.util.List;

public class IntentionElecReceiptRespones extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ElectronicReceipt> details;

        public List<ElectronicReceipt> getDetails() {
            return details;
        }

        public void setDetails(List<ElectronicReceipt> details) {
            this.details = details;
        }
    }
}
