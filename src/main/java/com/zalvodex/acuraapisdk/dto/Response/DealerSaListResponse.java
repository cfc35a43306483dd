package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public class DealerSaListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ServiceAdvisor> serviceadvisors;

        public List<ServiceAdvisor> getServiceadvisors() {
            return serviceadvisors;
        }

        public void setServiceadvisors(List<ServiceAdvisor> serviceadvisors) {
            this.serviceadvisors = serviceadvisors;
        }
    }
}
