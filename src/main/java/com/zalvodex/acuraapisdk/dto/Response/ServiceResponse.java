/*
 * Response whose getData() DataBean carries a list of Service entities in the lower-case field
 * servicelist, which the getter name mirrors.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Service;

import java.util.List;

public class ServiceResponse extends RequestDTO<ServiceResponse.DataBean> {
    public static class DataBean {
        private List<Service> servicelist;

        public List<Service> getServicelist() {
            return servicelist;
        }
    }
}
