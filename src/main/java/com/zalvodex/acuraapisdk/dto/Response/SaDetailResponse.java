package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

public class SaDetailResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ServiceAdvisor serviceAdvisor;

        public ServiceAdvisor getServiceAdvisor() {
            return serviceAdvisor;
        }

        public void setServiceAdvisor(ServiceAdvisor serviceAdvisor) {
            this.serviceAdvisor = serviceAdvisor;
        }
    }
}
