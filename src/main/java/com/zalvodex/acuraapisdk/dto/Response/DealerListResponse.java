package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DealerStore;

import java.util.List;

public class DealerListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DealerStore> dealerstore;

        public List<DealerStore> getDealerstore() {
            return dealerstore;
        }

        public void setDealerstore(List<DealerStore> dealerstore) {
            this.dealerstore = dealerstore;
        }
    }
}
