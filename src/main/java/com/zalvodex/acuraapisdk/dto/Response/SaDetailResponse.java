/*
 * Response whose getData() returns a DataBean wrapping one ServiceAdvisor entity; the bean has no
 * setter, so it is only read here.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

public class SaDetailResponse extends RequestDTO<SaDetailResponse.DataBean> {
    public static class DataBean {
        private ServiceAdvisor serviceAdvisor;

        public ServiceAdvisor getServiceAdvisor() {
            return serviceAdvisor;
        }
    }
}
