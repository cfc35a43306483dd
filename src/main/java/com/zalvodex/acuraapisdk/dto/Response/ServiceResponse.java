package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Service;

import java.util.List;

public class ServiceResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Service> servicelist;

        public List<Service> getServicelist() {
            return servicelist;
        }

        public void setServicelist(List<Service> servicelist) {
            this.servicelist = servicelist;
        }
    }
}
