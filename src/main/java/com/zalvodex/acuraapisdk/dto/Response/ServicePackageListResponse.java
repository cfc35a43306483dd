package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.ServicePackage;

import java.util.List;

public class ServicePackageListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ServicePackage> servicePackageList;

        public List<ServicePackage> getServicePackageList() {
            return servicePackageList;
        }

        public void setServicePackageList(List<ServicePackage> servicePackageList) {
            this.servicePackageList = servicePackageList;
        }
    }
}
