package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public class DealerSaConsultantListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ServiceAdvisor> serviceAdvisorList;
        private String discountContent;

        public List<ServiceAdvisor> getServiceAdvisorList() {
            return serviceAdvisorList;
        }

        public void setServiceAdvisorList(List<ServiceAdvisor> serviceAdvisorList) {
            this.serviceAdvisorList = serviceAdvisorList;
        }

        public String getDiscountContent() {
            return discountContent;
        }

        public void setDiscountContent(String discountContent) {
            this.discountContent = discountContent;
        }
    }
}
