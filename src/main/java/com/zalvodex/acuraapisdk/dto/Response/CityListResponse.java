package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Province;

import java.util.List;

public class CityListResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Province> provincelist;

        public List<Province> getProvincelist() {
            return provincelist;
        }

        public void setProvincelist(List<Province> provincelist) {
            this.provincelist = provincelist;
        }
    }
}
