/*
 * Reply whose DataBean holds only a list of ServiceAdvisor entries. This is the same element type
 * DealerSaConsultantListResponse uses, but without its discount text.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public class DealerSaListResponse extends RequestDTO<DealerSaListResponse.DataBean> {
    public static class DataBean {
        private List<ServiceAdvisor> serviceadvisors;

        public List<ServiceAdvisor> getServiceadvisors() {
            return serviceadvisors;
        }
    }
}
