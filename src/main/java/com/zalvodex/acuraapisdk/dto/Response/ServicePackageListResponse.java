/*
 * Response listing service packages: getData() yields a DataBean whose only field is the list of
 * ServicePackage entities, exposed through a getter alone.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ServicePackage;

import java.util.List;

public class ServicePackageListResponse extends RequestDTO<ServicePackageListResponse.DataBean> {
    public static class DataBean {
        private List<ServicePackage> servicePackageList;

        public List<ServicePackage> getServicePackageList() {
            return servicePackageList;
        }
    }
}
