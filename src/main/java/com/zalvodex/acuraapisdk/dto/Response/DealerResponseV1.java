/*
 * Reply pairing one DealerStore with one ServiceAdvisor in a single DataBean. Each getter returns
 * its object independently, so either one may be null while the other is set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.DealerStore;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

public class DealerResponseV1 extends RequestDTO<DealerResponseV1.DataBean> {
    public static class DataBean {
        private DealerStore dealerstore;
        private ServiceAdvisor serviceadvisor;

        public DealerStore getDealerstore() {
            return dealerstore;
        }

        public ServiceAdvisor getServiceadvisor() {
            return serviceadvisor;
        }
    }
}
