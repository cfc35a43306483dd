package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

public class DealerResponseV1 extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DealerStore dealerstore;
        private ServiceAdvisor serviceadvisor;

        public DealerStore getDealerstore() {
            return dealerstore;
        }

        public void setDealerstore(DealerStore dealerstore) {
            this.dealerstore = dealerstore;
        }

        public ServiceAdvisor getServiceadvisor() {
            return serviceadvisor;
        }

        public void setServiceadvisor(ServiceAdvisor serviceadvisor) {
            this.serviceadvisor = serviceadvisor;
        }
    }
}
