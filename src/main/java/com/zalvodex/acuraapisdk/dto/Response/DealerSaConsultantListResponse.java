/*
 * Reply whose DataBean carries a list of ServiceAdvisor entries along with a discountContent
 * string.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public class DealerSaConsultantListResponse extends RequestDTO<DealerSaConsultantListResponse.DataBean> {
    public static class DataBean {
        private List<ServiceAdvisor> serviceAdvisorList;
        /**
         * discountContent is a plain string kept beside the list. It is not tied to any single
         * advisor in the list.
         */
        private String discountContent;

        public List<ServiceAdvisor> getServiceAdvisorList() {
            return serviceAdvisorList;
        }

        public String getDiscountContent() {
            return discountContent;
        }
    }
}
