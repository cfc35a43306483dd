package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

// Clause link; the url object holds the address in paramsValue.
public class RenewCaluseResponse extends BaseHeader {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Caluse url;

        public Caluse getUrl() {
            return url;
        }

        public void setUrl(Caluse url) {
            this.url = url;
        }
    }

    public static class Caluse {
        private String paramsValue;

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }
    }
}
