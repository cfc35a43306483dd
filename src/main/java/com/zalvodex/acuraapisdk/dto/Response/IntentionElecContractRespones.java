package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ElectronicContract;

import java.util.List;

public class IntentionElecContractRespones extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ElectronicContract> details;

        public List<ElectronicContract> getDetails() {
            return details;
        }

        public void setDetails(List<ElectronicContract> details) {
            this.details = details;
        }
    }
}
